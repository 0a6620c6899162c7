/*
 * Robolectric tests of the saved-card flows reached from a band's payment row: the card SDK's
 * list, add and edit screens, deletion, choosing a card, fairs keeping separate card lists, and
 * the Google Pay pass and QR code of a pay-by-phone band. Each test signs up a user against the
 * stub server and rebuilds the app's band list from the server through openBand. It then opens
 * each screen from the intent the previous screen started. Separately built activities don't pass
 * results to each other, so the helpers hand each form's result back with receiveResult and wait
 * for the requests that follow. Checks also read the server's own card lists through serverCards,
 * so they test what was stored and not only what is drawn.
 */
package com.app.magicmoneyguest.activity.manageband.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.manageband.ManageWristbandActivity;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.stubserver.Billing;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.bralavan.consumersdk.domain.CCConsumerAccount;
import com.bralavan.consumersdk.views.payment.accounts.PaymentAccountsActivity;
import com.bralavan.consumersdk.views.payment.createaccount.CreateAccountActivity;
import com.bralavan.consumersdk.views.payment.editaccount.EditAccountActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;
import java.util.Calendar;
import java.util.Locale;

import static com.bralavan.ccconsumersdk.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Two-digit year two years ahead, so every expiry built from it lies in the future; the modulo
     * wraps, so a year ending in 98 gives 0, formatted as "00".
     */
    private static final String YEAR = String.format(Locale.US, "%02d", (Calendar.getInstance().get(Calendar.YEAR) + 2) % 100);

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh stub server and a user signed up with a band at fair 1, event
        // 101, whose card lists start empty.
        AppTestSupport.startServer();
        AppTestSupport.signUp(RuntimeEnvironment.getApplication(), "ann@example.com", "7001001", 1, 101);
    }

    @Test
    public void savedCardsAddedEditedDeletedAndChosen() throws Exception {
        PaymentAccountsActivity accounts = openAccounts(0);
        addCard(accounts, "4111 1111 1111 1111");
        addCard(accounts, "5555 5555 5555 4444");
        RecyclerView list = accounts.findViewById(recycler_view_accounts);
        // A row's view exists only once the RecyclerView has bound and laid it out, so the wait
        // also covers row(list, 1) turning non-null.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        // The first card saved becomes the default, and only that card shows the default label.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(text_view_account_default).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(text_view_account_default).getVisibility());

        // in edit mode a tap opens the card's form
        accounts.findViewById(button_edit).performClick();
        // Toggling edit mode rebinds the rows, so the test waits for the second row again before
        // tapping it.
        AppTestSupport.waitUntil(() -> row(list, 1) != null);
        row(list, 1).performClick();
        // The intent is kept because receiveResult needs the request it answers.
        Intent editIntent = shadowOf(accounts).getNextStartedActivity();
        EditAccountActivity edit = Robolectric.buildActivity(EditAccountActivity.class, editIntent).setup().get();
        ((EditText) edit.findViewById(edit_text_expiration_date)).setText("11/" + YEAR);
        edit.findViewById(button_save_account).performClick();
        AppTestSupport.waitUntil(edit::isFinishing);
        // The server keeps the expiry as MMYY without the slash: "11/" plus YEAR is stored as "11"
        // plus YEAR.
        assertEquals("11" + YEAR, serverCards("1").getJSONObject(1).getString("Expiry"));
        // The edit screen's result code is handed back to the list by hand; waitForRequests then
        // lets the list's follow-up requests finish before the row is read.
        shadowOf(accounts).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        AppTestSupport.waitForRequests();
        assertTrue(((TextView) row(list, 1).findViewById(text_view_account_expiration)).getText().toString().contains("11/" + YEAR));

        // the default card can't be deleted; another one goes after the confirmation
        accounts.findViewById(button_edit).performClick();
        // The delete buttons show only in edit mode, once the rows are rebound.
        AppTestSupport.waitUntil(() -> row(list, 1) != null && row(list, 1).findViewById(button_delete_account).getVisibility() == View.VISIBLE);
        // Tapping delete on the default card shows no dialog at all, so the latest dialog must be
        // the same object as before the tap.
        Dialog before = ShadowDialog.getLatestDialog();
        row(list, 0).findViewById(button_delete_account).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        row(list, 1).findViewById(button_delete_account).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmed delete, the list, the server and the band's own card count all drop
        // to one, and the remaining card is still the default.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        JSONArray cards = serverCards("1");
        assertEquals(1, cards.length());
        assertTrue(cards.getJSONObject(0).getBoolean("IsDefault"));
        assertEquals(1, AppGuestMM.myAllWristbandList.get(0).getNumberOfCreditCard());

        // out of edit mode, a tap chooses the card for the caller
        accounts.findViewById(button_edit).performClick();
        // Leaving edit mode rebinds the rows once more.
        AppTestSupport.waitUntil(() -> row(list, 0) != null);
        row(list, 0).performClick();
        // Out of edit mode, a tap ends the list with RESULT_OK and the chosen account as a
        // parcelable extra, whose id must match the server's remaining card.
        assertTrue(accounts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(accounts).getResultCode());
        CCConsumerAccount chosen = shadowOf(accounts).getResultIntent().getParcelableExtra(PaymentAccountsActivity.PAYMENT_ACTIVITY_ACCOUNT_SELECTED);
        assertEquals(cards.getJSONObject(0).getString("AccountID"), chosen.getAccountId());
    }

    @Test
    public void refusedDeleteKeepsTheCard() throws Exception {
        PaymentAccountsActivity accounts = openAccounts(0);
        addCard(accounts, "4111 1111 1111 1111");
        addCard(accounts, "5555 5555 5555 4444");
        RecyclerView list = accounts.findViewById(recycler_view_accounts);
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        // The band's card count before the refused delete, compared again afterwards.
        int bandCards = AppGuestMM.myAllWristbandList.get(0).getNumberOfCreditCard();

        // the session has expired: the server refuses the delete
        String token = AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN);
        // Replacing the stored token makes the server refuse the delete as an expired session.
        AppGuestMM.preferenceData.setValue(PreferenceData.USER_TOKEN, "expired");
        accounts.findViewById(button_edit).performClick();
        AppTestSupport.waitUntil(() -> row(list, 1) != null && row(list, 1).findViewById(button_delete_account).getVisibility() == View.VISIBLE);
        row(list, 1).findViewById(button_delete_account).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the refusal is handled, another dialog replaces the confirmation; only then are the
        // counts compared.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != confirm);
        // The list, the band's count and the server all keep the card.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(bandCards, AppGuestMM.myAllWristbandList.get(0).getNumberOfCreditCard());
        // The real token goes back before the last server query, so that query and anything after
        // this test run with the signed-up session.
        AppGuestMM.preferenceData.setValue(PreferenceData.USER_TOKEN, token);
        assertEquals(2, serverCards("1").length());
    }

    @Test
    public void eachFairKeepsItsOwnCards() throws Exception {
        NetworkParam param = new NetworkParam();
        // Adds a band at fair 2, event 201, which becomes the third in the server's band list.
        AppTestSupport.call(RuntimeEnvironment.getApplication(), param.getAddUserWristBands(), param.addUserBandsParams("2", "7002001", "201"));
        // The card saved through band 0 goes to fair 1.
        addCard(openAccounts(0), "4111 1111 1111 1111");
        // the band of fair 2 (the third) lists and saves the cards of fair 2
        PaymentAccountsActivity accounts = openAccounts(2);
        addCard(accounts, "5555 5555 5555 4444");
        // One card per fair shows that the second card went to fair 2 and not to fair 1.
        assertEquals(1, serverCards("1").length());
        assertEquals(1, serverCards("2").length());
        RecyclerView list = accounts.findViewById(recycler_view_accounts);
        // The fair 2 band's list shows only its own card.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void googlePayPassAndFullScreenQr() throws Exception {
        // a pay-by-phone card: the third band
        Billing.setProcessor((account, profile, amount) -> true);
        // A processor that approves every charge lets the pay-by-phone card be made; the saved
        // card's AccountID and ProfileID go into the request as the paying card.
        NetworkParam param = new NetworkParam();
        JSONObject card = saveCard();
        AppTestSupport.call(RuntimeEnvironment.getApplication(), param.getCreatePayByPhoneCard(), param.getCreatePayByPhoneCardParams("1", "", "0",
                "21.50", "11", "", card.getString("AccountID"), card.getString("ProfileID"), "1.5", "101"));
        // The new pay-by-phone card is the third band in the rebuilt list.
        ManageWristbandActivity manage = openBand(2);
        String rfid = AppGuestMM.myAllWristbandList.get(2).getBandRFID();

        manage.findViewById(R.id.imgGpayPass).performClick();
        // The pass claims must carry the band's RFID as a JSON "value" field.
        assertTrue(passClaims(manage).contains("\"value\":\"" + rfid + "\""));

        manage.findViewById(R.id.imgQrCode).performClick();
        PBPBarcodeFullViewActivity fullView = Robolectric.buildActivity(PBPBarcodeFullViewActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        // The full-screen QR bitmap is copied into ARGB pixels and decoded with ZXing, so the code
        // must read back exactly as the RFID.
        Bitmap qr = ((BitmapDrawable) ((ImageView) fullView.findViewById(R.id.imgQrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(rfid, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        // The full-screen view offers the same Google Pay pass.
        fullView.findViewById(R.id.imgGpayPass).performClick();
        assertTrue(passClaims(fullView).contains("\"value\":\"" + rfid + "\""));
    }

    /**
     * Waits for the Google Pay save link the screen opens and reads the claims of its pass JWT.
     */
    private static String passClaims(Activity activity) {
        // The save link is started asynchronously, so the test waits for it before taking it off
        // the queue.
        AppTestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent save = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, save.getAction());
        String prefix = new NetworkParam().getSaveToAndroidPayURL();
        assertTrue(save.getDataString().startsWith(prefix));
        // split takes a regex, so the dot is escaped. The JWT's three parts are header, claims and
        // signature; only the base64url claims in the middle are decoded, and the signature is not
        // checked.
        String[] jwt = save.getDataString().substring(prefix.length()).split("\\.");
        assertEquals(3, jwt.length);
        return new String(Base64.getUrlDecoder().decode(jwt[1]));
    }

    /**
     * Rebuilds AppGuestMM.myAllWristbandList from the server's band list in server order, then
     * opens the band screen for the band at index.
     */
    public static ManageWristbandActivity openBand(int index) throws Exception {
        NetworkParam param = new NetworkParam();
        JSONArray bands = AppTestSupport.call(RuntimeEnvironment.getApplication(), param.getListOfUserWristBands(),
                param.getListOfUserWristBandsParams("")).getJSONObject("GetListOfUserWristBandsResult").getJSONArray("getBandInformationList");
        // Cleared first so bands from an earlier call can't shift the indices.
        AppGuestMM.myAllWristbandList.clear();
        for (int i = 0; i < bands.length(); i++) {
            AppGuestMM.myAllWristbandList.add(Utility.parsingMyWristBandResponse(bands.getJSONObject(i)));
        }
        // "my_wrist_band" is an index into myAllWristbandList, so the list must be filled before
        // the screen starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageWristbandActivity.class).putExtra("my_wrist_band", index);
        return Robolectric.buildActivity(ManageWristbandActivity.class, intent).setup().get();
    }

    private static PaymentAccountsActivity openAccounts(int band) throws Exception {
        ManageWristbandActivity manage = openBand(band);
        manage.findViewById(R.id.relPayment).performClick();
        // The payment row starts the SDK's accounts list, built here from the intent it started.
        PaymentAccountsActivity accounts = Robolectric.buildActivity(PaymentAccountsActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        // the bridge answers one caller at a time: the list loads before a card is added
        AppTestSupport.waitForRequests();
        return accounts;
    }

    /**
     * Adds a card through the card-payment SDK's form and hands its result back to the list.
     */
    private static void addCard(PaymentAccountsActivity accounts, String number) {
        // The add button starts the SDK's form; its intent is kept for receiveResult.
        accounts.findViewById(button_add_new_card).performClick();
        Intent intent = shadowOf(accounts).getNextStartedActivity();
        CreateAccountActivity form = Robolectric.buildActivity(CreateAccountActivity.class, intent).setup().get();
        ((EditText) form.findViewById(edit_text_card_number)).setText(number);
        ((EditText) form.findViewById(edit_text_expiration_date)).setText("12/" + YEAR);
        form.findViewById(button_save_account).performClick();
        // Saving is asynchronous; the form finishes once the card is stored.
        AppTestSupport.waitUntil(form::isFinishing);
        // The form's result code goes back to the list so it can react to the new card, and
        // waitForRequests lets the requests that follow finish.
        shadowOf(accounts).receiveResult(intent, shadowOf(form).getResultCode(), null);
        AppTestSupport.waitForRequests();
    }

    private static View row(RecyclerView list, int position) {
        // Null while the position isn't bound to a laid-out view, so callers poll through
        // waitUntil.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static JSONArray serverCards(String fairId) throws Exception {
        NetworkParam param = new NetworkParam();
        // The fair's saved cards as the server stores them, in the server's order, with fields
        // such as Expiry, IsDefault and AccountID.
        return AppTestSupport.call(RuntimeEnvironment.getApplication(), param.getAllBralaVanPaymentMethod(), param.getAllBralaVanPaymentMethodParams(fairId))
                .getJSONObject("GetAllBralaVanPaymentMethodResult").getJSONArray("BralaVanPaymentMethodDetailList");
    }

    /**
     * Saves a card of the user at fair 1, as the SDK's form hands it on, and returns it.
     */
    public static JSONObject saveCard() throws Exception {
        // Saves straight through the server call instead of the form: the account gets an MMYY
        // expiry and a token, then is saved for fair 1 with the other fields empty.
        CCConsumerAccount account = new CCConsumerAccount();
        account.setExpirationDate("12" + YEAR);
        account.setToken("9418594164541111");
        NetworkParam param = new NetworkParam();
        AppTestSupport.call(RuntimeEnvironment.getApplication(), param.getAddEditBralaVanPaymentMethod(),
                param.addEditCCPaymentMethodParams(account, "", "", "", "1"));
        // Returns the first card of fair 1. That is the new card only while fair 1 had no cards
        // before, as in each test that calls this.
        return serverCards("1").getJSONObject(0);
    }
}
