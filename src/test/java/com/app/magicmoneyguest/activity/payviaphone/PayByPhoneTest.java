/*
 * Robolectric tests of pay-by-phone: converting an existing band from the band screen, and making
 * a new pay-by-phone card through the selfie, plan or custom-credit screens, then paying with a
 * saved card. setUp signs up a user, saves one card at fair 1 and stores the event a new card is
 * made for. That keeps the confirmation dialog and the single-card list the same in every test.
 * Billing.setProcessor decides whether a charge is approved. The screens are chained by building
 * each activity from the intent the previous one started and handing results back with
 * receiveResult. Outcomes are checked against the server's band list.
 */
package com.app.magicmoneyguest.activity.payviaphone;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.BuildConfig;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.MainFragmentActivity;
import com.app.magicmoneyguest.activity.manageband.ManageWristbandActivity;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.stubserver.Billing;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.bralavan.consumersdk.views.payment.accounts.PaymentAccountsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import static com.app.magicmoneyguest.activity.manageband.payment.PaymentTest.openBand;
import static com.app.magicmoneyguest.activity.manageband.payment.PaymentTest.saveCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayByPhoneTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.signUp(RuntimeEnvironment.getApplication(), "ann@example.com", "7001001", 1, 101);
        // The one saved card that chooseSavedCard expects to find.
        saveCard();
        // what the events list keeps of the event chosen for a new card
        AppGuestMM.preferenceData.setValueInt(PreferenceData.SELECTED_FAIR_ID, 1);
        AppGuestMM.preferenceData.setValueInt(PreferenceData.SELECTED_EVENT_ID, 101);
        AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_EVENT_NAME, "Prairie County Fair - Main Grounds");
    }

    @Test
    public void bandConvertedToPayByPhone() throws Exception {
        // Every charge is approved.
        Billing.setProcessor((account, profile, amount) -> true);
        // Band 0 gets a name and photo on the server before the flow starts.
        givePhoto(0);
        ManageWristbandActivity manage = openBand(0);
        manage.findViewById(R.id.relUsePhoneToPay).performClick();
        WelcomeToPBPActivity welcome = Robolectric.buildActivity(WelcomeToPBPActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        // The activation charge comes from the server; the test waits until it reads $1.5.
        AppTestSupport.waitUntil(() -> text(welcome, R.id.txtActivationCharge).startsWith("$1.5"));
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.linFees).getVisibility());
        // the fee notice says what the charge is
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.txtFees).getVisibility());
        assertFalse(text(welcome, R.id.txtFees).isEmpty());

        // Accepting leads on to the saved cards, where payWithSavedCard picks the card and waits
        // for the main screen.
        welcome.findViewById(R.id.btnAccept).performClick();
        payWithSavedCard(welcome);
        JSONObject band = serverBands().getJSONObject(0);
        // The band itself is converted and charged exactly the $1.50 fee.
        assertTrue(band.getBoolean("IsPayByPhone"));
        assertEquals(1.5, band.getDouble("ChargedAmount"), 0.001);
    }

    @Test
    public void convertingWithoutAFeeNeedsNoCard() throws Exception {
        NetworkParam param = new NetworkParam();
        // Adds a band at fair 2, event 201; it becomes the third in the server's list.
        AppTestSupport.call(RuntimeEnvironment.getApplication(), param.getAddUserWristBands(), param.addUserBandsParams("2", "7002001", "201"));
        givePhoto(2);
        ManageWristbandActivity manage = openBand(2);
        manage.findViewById(R.id.relUsePhoneToPay).performClick();
        WelcomeToPBPActivity welcome = Robolectric.buildActivity(WelcomeToPBPActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        // At fair 2 the charge is $0, so the fee block is hidden but keeps its space (INVISIBLE,
        // not GONE).
        AppTestSupport.waitUntil(() -> text(welcome, R.id.txtActivationCharge).startsWith("$0"));
        assertEquals(View.INVISIBLE, welcome.findViewById(R.id.linFees).getVisibility());
        // With nothing to charge, accepting converts the band and goes straight to the main
        // screen, with no card screen.
        welcome.findViewById(R.id.btnAccept).performClick();
        AppTestSupport.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainFragmentActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(serverBands().getJSONObject(2).getBoolean("IsPayByPhone"));
    }

    @Test
    public void acceptWithoutTheChargeConvertsNothing() throws Exception {
        givePhoto(0);
        ManageWristbandActivity manage = openBand(0);
        manage.findViewById(R.id.relUsePhoneToPay).performClick();
        // offline, the price request fails
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no active network from here on, so the price request the welcome screen sends
        // on start fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WelcomeToPBPActivity welcome = Robolectric.buildActivity(WelcomeToPBPActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        // Lets the failed request finish before Accept is tapped.
        AppTestSupport.waitForRequests();
        welcome.findViewById(R.id.btnAccept).performClick();
        // Accept then only shows the connection toast and starts nothing, so nothing is converted.
        assertEquals(welcome.getString(R.string.problem_in_connection), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void newPayByPhoneCardWithAPlan() throws Exception {
        Billing.setProcessor((account, profile, amount) -> true);
        // Logs in with the sign-up email and opens the welcome screen with ClassicToPBP false, the
        // new-card path, which goes on to the selfie instead of converting a band.
        AppTestSupport.logIn("ann@example.com", "secret1");
        WelcomeToPBPActivity welcome = Robolectric.buildActivity(WelcomeToPBPActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelcomeToPBPActivity.class).putExtra("ClassicToPBP", false)).setup().get();
        AppTestSupport.waitUntil(() -> text(welcome, R.id.txtActivationCharge).startsWith("$1.5"));
        welcome.findViewById(R.id.btnAccept).performClick();

        // the selfie, uploaded to S3
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera permission is granted before the screen is built; the screen is kept as a
        // controller so its lifecycle can be driven.
        ActivityController<PhotoVerificationActivity> photoScreen = Robolectric.buildActivity(PhotoVerificationActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup();
        // the guest leaves the app briefly and comes back before taking the selfie
        photoScreen.pause().stop().restart().resume();
        PhotoVerificationActivity photo = photoScreen.get();
        photo.findViewById(R.id.imgCapture).performClick();
        // Advancing the main looper's clock by one second runs capture work posted with a delay,
        // before the upload is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.waitUntil(() -> shadowOf(photo).peekNextStartedActivity() != null);
        // The uploaded photo's URL is kept in preferences; a plain GET answering 200 shows the
        // file reached storage.
        String photoUrl = AppGuestMM.preferenceData.getValueFromKey(PreferenceData.VERIFICATION_PHOTO_URL);
        assertEquals(200, ((HttpURLConnection) new URL(photoUrl).openConnection()).getResponseCode());

        LoadPlansPayByPhoneActivity plans = Robolectric.buildActivity(LoadPlansPayByPhoneActivity.class,
                shadowOf(photo).getNextStartedActivity()).setup().get();
        choosePlan(plans, 0);
        // $21.50 less the $1.50 fee leaves $20.00, which matches the 20 credits the new band
        // holds.
        assertEquals("Pay $21.50", text(plans, R.id.txtPay));
        plans.findViewById(R.id.txtPay).performClick();
        // confirmEvent checks the event name from setUp and confirms; payWithSavedCard then picks
        // the card.
        confirmEvent();
        payWithSavedCard(plans);
        JSONObject band = serverBands().getJSONObject(2);
        assertTrue(band.getBoolean("IsPayByPhone"));
        assertEquals(20.0, band.getDouble("Balance"), 0);
        // The new band carries the uploaded selfie.
        assertEquals(photoUrl, band.getString("PhotoURL"));
    }

    @Test
    public void newPayByPhoneCardWithCustomCredits() throws Exception {
        Billing.setProcessor((account, profile, amount) -> true);
        // openPlans skips the selfie by storing a photo URL first.
        LoadPlansPayByPhoneActivity plans = openPlans();
        plans.findViewById(R.id.linCustomCredits).performClick();
        CustomCreditPBPActivity custom = Robolectric.buildActivity(CustomCreditPBPActivity.class,
                shadowOf(plans).getNextStartedActivity()).setup().get();
        // the bar dragged to its middle: 100 half-credit steps
        SeekBar seekBar = custom.findViewById(R.id.seekBarCredit);
        // The middle of the bar's track is the left padding plus half the width between the
        // paddings: with width 300 and paddings of 20, x is 20 + 260 / 2 = 150.
        float x = seekBar.getPaddingLeft() + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point make a tap, which moves the SeekBar's thumb to that
        // point.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals("50.00", text(custom, R.id.txtCustomCredit));
        // 50 credits at $1.25, with the $1.50 fee
        assertEquals("Pay $64.00", text(custom, R.id.btnPay));

        custom.findViewById(R.id.btnPay).performClick();
        confirmEvent();
        payWithSavedCard(custom);
        JSONObject band = serverBands().getJSONObject(2);
        // The band holds the 50 credits and was charged 50 × 1.25 + 1.50 = 64.00.
        assertEquals(50.0, band.getDouble("Balance"), 0);
        assertEquals(64.0, band.getDouble("ChargedAmount"), 0.001);
    }

    @Test
    public void payNeedsAChosenPlanAndAnApprovedCharge() throws Exception {
        // No processor is set in this test.
        LoadPlansPayByPhoneActivity first = openPlans();
        choosePlan(first, 0);
        first.findViewById(R.id.txtPay).performClick();
        confirmEvent();
        // the card is declined (billing answers unpaid): no card is made
        PaymentAccountsActivity accounts = chooseSavedCard(first);
        // The card list's result is handed back, so the plans screen tries the charge.
        shadowOf(first).receiveResult(shadowOf(first).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(accounts).getResultIntent());
        // The decline is reported by toast, no main screen is started, and the server still lists
        // only the two sign-up bands.
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("declined"));
        assertNull(shadowOf(first).getNextStartedActivity());
        assertEquals(2, serverBands().length());

        // a later visit with no plan chosen doesn't go on to the payment
        LoadPlansPayByPhoneActivity second = openPlans();
        // The latest dialog before the tap; with no plan chosen, the confirmation dialog must not
        // open.
        Dialog before = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.txtPay).performClick();
        assertEquals(second.getString(R.string.no_credit_found_to_reload), ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    private static LoadPlansPayByPhoneActivity openPlans() {
        // A stored photo URL lets the plans screen open directly, as if the selfie had been
        // uploaded.
        AppGuestMM.preferenceData.setValue(PreferenceData.VERIFICATION_PHOTO_URL, BuildConfig.S3_ENDPOINT + "/guest-photos/selfie.jpg");
        // IsPayByPhoneFeesNoticeEnabled is passed as true; the plan rows load from the server,
        // hence the wait for the first one.
        LoadPlansPayByPhoneActivity plans = Robolectric.buildActivity(LoadPlansPayByPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoadPlansPayByPhoneActivity.class).putExtra("IsPayByPhoneFeesNoticeEnabled", true)).setup().get();
        RecyclerView list = plans.findViewById(R.id.recyclerViewPlans);
        AppTestSupport.waitUntil(() -> list.getChildCount() > 0);
        return plans;
    }

    private static void choosePlan(LoadPlansPayByPhoneActivity plans, int row) {
        RecyclerView list = plans.findViewById(R.id.recyclerViewPlans);
        // Rows are laid-out children, so row is an index among the views on screen, and the wait
        // covers rows still loading.
        AppTestSupport.waitUntil(() -> list.getChildCount() > row);
        list.getChildAt(row).findViewById(R.id.linPlans).performClick();
    }

    /**
     * Confirms the event in the confirmation dialog, which opens the saved cards.
     */
    private static void confirmEvent() {
        // The most recent dialog is the one the pay tap opened.
        Dialog confirmation = ShadowDialog.getLatestDialog();
        // The event name is the one setUp stored in preferences.
        assertEquals("Prairie County Fair - Main Grounds", ((TextView) confirmation.findViewById(R.id.txtEventName)).getText().toString());
        confirmation.findViewById(R.id.btnConfirmEvent).performClick();
    }

    private static PaymentAccountsActivity chooseSavedCard(Activity payer) {
        // peek, not get: the intent stays queued so the caller can take it for receiveResult.
        PaymentAccountsActivity accounts = Robolectric.buildActivity(PaymentAccountsActivity.class,
                shadowOf(payer).peekNextStartedActivity()).setup().get();
        RecyclerView list = accounts.findViewById(com.bralavan.ccconsumersdk.R.id.recycler_view_accounts);
        // Exactly one row, the card saved in setUp.
        AppTestSupport.waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // A tap on a card ends the list at once, with the chosen card as its result.
        assertTrue(accounts.isFinishing());
        return accounts;
    }

    /**
     * Pays with the saved card chosen on the cards screen that the payer opened, and waits for the
     * main screen that the new pay-by-phone card opens.
     */
    private static void payWithSavedCard(Activity payer) {
        PaymentAccountsActivity accounts = chooseSavedCard(payer);
        // The list's result intent, carrying the chosen card, goes back to the payer, which then
        // charges it.
        shadowOf(payer).receiveResult(shadowOf(payer).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(accounts).getResultIntent());
        AppTestSupport.waitUntil(() -> shadowOf(payer).peekNextStartedActivity() != null);
        Intent main = shadowOf(payer).getNextStartedActivity();
        assertEquals(MainFragmentActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is told that a new band was added.
        assertTrue(main.getBooleanExtra("is_new_band_added", false));
    }

    private static void givePhoto(int band) throws Exception {
        NetworkParam param = new NetworkParam();
        // The band's server ID as text; the update call then gives the band the name Ann and a
        // photo URL under the S3 endpoint.
        String id = "" + serverBands().getJSONObject(band).getInt("ID");
        AppTestSupport.call(RuntimeEnvironment.getApplication(), param.getUpdateUserWristBandInfo(),
                param.updateUserWristBandInfoParams(id, "Ann", BuildConfig.S3_ENDPOINT + "/guest-photos/ann.jpg"));
    }

    /**
     * The bands as the server lists them, in its order, so indices match those openBand uses.
     */
    private static JSONArray serverBands() throws Exception {
        NetworkParam param = new NetworkParam();
        return AppTestSupport.call(RuntimeEnvironment.getApplication(), param.getListOfUserWristBands(), param.getListOfUserWristBandsParams(""))
                .getJSONObject("GetListOfUserWristBandsResult").getJSONArray("getBandInformationList");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
