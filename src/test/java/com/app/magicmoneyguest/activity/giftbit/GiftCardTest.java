/*
 * Robolectric tests of turning a band's leftover credits into a gift card. Before each test a
 * guest is signed up. offerGiftCard then opens the first band through PaymentTest.openBand, waits
 * for the gift card row and taps it. The first test walks ConvertGiftCardAmountActivity,
 * GiftCardVouchersActivity and ConfirmEmailForGiftCardActivity, each built from the intent the one
 * before started, and hands RESULT_OK back down the chain by hand; the second changes the fee on
 * the server before confirming. serverBalance reads the first band's balance back through the
 * app's own list request.
 */
package com.app.magicmoneyguest.activity.giftbit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.manageband.ManageWristbandActivity;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.app.magicmoneyguest.activity.manageband.payment.PaymentTest.openBand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        // Signs up on fair 1; both tests work on that fair's first band.
        AppTestSupport.signUp(RuntimeEnvironment.getApplication(), "ann@example.com", "7001001", 1, 101);
    }

    @Test
    public void leftoverCreditsClaimedAsAGiftCard() throws Exception {
        ManageWristbandActivity manage = offerGiftCard();
        // offerGiftCard's tap started the convert screen, whose intent is taken here to build it.
        Intent convertIntent = shadowOf(manage).getNextStartedActivity();
        ConvertGiftCardAmountActivity convert = Robolectric.buildActivity(ConvertGiftCardAmountActivity.class, convertIntent).setup().get();
        // 20 credits at $1 each, less the $1 fee
        assertEquals("Turn your 20.00 leftover credits to a", text(convert, R.id.txtLeftOverCredit));
        assertEquals("into a $19.00 Gift Card.", text(convert, R.id.txtLeftOverAmount));

        convert.findViewById(R.id.btnLetsDoIT).performClick();
        Intent vouchersIntent = shadowOf(convert).getNextStartedActivity();
        GiftCardVouchersActivity vouchers = Robolectric.buildActivity(GiftCardVouchersActivity.class, vouchersIntent).setup().get();
        RecyclerView grid = vouchers.findViewById(R.id.recyclerViewVouchers);
        // The vouchers arrive from a request, so the grid is waited on until all three cells are
        // laid out.
        AppTestSupport.waitUntil(() -> grid.getChildCount() == 3);
        assertEquals("Corner Coffee", ((TextView) grid.getChildAt(1).findViewById(R.id.txtBrandName)).getText().toString());
        // Index 1 is the second voucher; its brand is checked first so the tap is known to pick
        // that vendor.
        grid.getChildAt(1).performClick();
        Intent confirmIntent = shadowOf(vouchers).getNextStartedActivity();
        ConfirmEmailForGiftCardActivity confirm = Robolectric.buildActivity(ConfirmEmailForGiftCardActivity.class, confirmIntent).setup().get();

        EditText edtEmailID = confirm.findViewById(R.id.edtEmailID);
        // The e-mail field starts filled with the account's e-mail.
        assertEquals("ann@example.com", edtEmailID.getText().toString());
        // "ann@example" is expected to fail the format check with the valid-email toast.
        edtEmailID.setText("ann@example");
        confirm.findViewById(R.id.btnConfirmEmail).performClick();
        assertEquals(confirm.getString(R.string.please_enter_a_valid_email_address), ShadowToast.getTextOfLatestToast());
        edtEmailID.setText("ann@example.com");
        confirm.findViewById(R.id.btnConfirmEmail).performClick();
        // The success panel becomes visible after the claim answers, so the test waits on it.
        AppTestSupport.waitUntil(() -> confirm.findViewById(R.id.linSuccess).getVisibility() == View.VISIBLE);
        // Both the app's copy and the server's balance drop to 0: the whole 20 credits, fee
        // included, go into the card.
        assertEquals(0.0, AppGuestMM.myAllWristbandList.get(0).getBalance(), 0);
        assertEquals(0.0, serverBalance(), 0);

        // "Okay, great" closes the gift card screens back to the band, which is to refresh
        confirm.findViewById(R.id.btnOkayGreat).performClick();
        // RESULT_OK and the refresh flag together tell the band screen to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(AppGuestMM.isCallApiOnManageWristband);
        // Robolectric does not pass results between activities by itself, so each screen is handed
        // its child's RESULT_OK and is expected to finish.
        shadowOf(vouchers).receiveResult(confirmIntent, Activity.RESULT_OK, null);
        assertTrue(vouchers.isFinishing());
        shadowOf(convert).receiveResult(vouchersIntent, Activity.RESULT_OK, null);
        assertTrue(convert.isFinishing());
        // The convert screen passes RESULT_OK on, ending the chain at the band screen.
        assertEquals(Activity.RESULT_OK, shadowOf(convert).getResultCode());
    }

    @Test
    public void changedAmountSendsTheGuestBackToTheBand() throws Exception {
        offerGiftCard();
        // the fair's fee changes after the amount was shown
        StubServer.data().getJSONArray("Fairs").getJSONObject(0).getJSONObject("GiftBit").put("Fee", 2.00);
        // Builds the confirm screen directly with band index 0 and vendor BOOKS, skipping the
        // earlier screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmEmailForGiftCardActivity.class)
                .putExtra("my_wrist_band", 0).putExtra("selected_vendor_code", "BOOKS");
        ConfirmEmailForGiftCardActivity confirm = Robolectric.buildActivity(ConfirmEmailForGiftCardActivity.class, intent).setup().get();
        confirm.findViewById(R.id.btnConfirmEmail).performClick();
        // ProgressDialog is a subclass of AlertDialog, so waiting until the latest dialog is not a
        // ProgressDialog waits for the reply dialog.
        AppTestSupport.waitUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Your wristband/card balance has changed"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread tasks queued by the button so the result is set before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertTrue(AppGuestMM.isCallApiOnManageWristband);
        // The server balance is still 20.0, so no card was issued at the changed fee.
        assertEquals(20.0, serverBalance(), 0);
    }

    /**
     * Opens the first band, whose gift card row shows once its availability is known, and taps it.
     */
    private static ManageWristbandActivity offerGiftCard() throws Exception {
        // Reset first so the later asserts can only pass if the gift card flow sets it.
        AppGuestMM.isCallApiOnManageWristband = false;
        ManageWristbandActivity manage = openBand(0);
        View relRedeemToGift = manage.findViewById(R.id.relRedeemToGift);
        AppTestSupport.waitUntil(() -> relRedeemToGift.getVisibility() == View.VISIBLE);
        relRedeemToGift.performClick();
        return manage;
    }

    private static double serverBalance() throws Exception {
        NetworkParam param = new NetworkParam();
        // Reads index 0 of the returned list, the position the tests open with openBand(0).
        JSONObject band = AppTestSupport.call(RuntimeEnvironment.getApplication(), param.getListOfUserWristBands(), param.getListOfUserWristBandsParams("1"))
                .getJSONObject("GetListOfUserWristBandsResult").getJSONArray("getBandInformationList").getJSONObject(0);
        return band.getDouble("Balance");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
