/*
 * Drives the account screens through Robolectric activity controllers against the server
 * AppTestSupport starts. It reads back what the app stored either from StubServer.data() or by
 * calling the API with NetworkParam requests. The two AppGuestMM flags are static and shared by
 * all screens, so setUp clears them before each test.
 */
package com.app.magicmoneyguest.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.BuildConfig;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.scanreciept.EventsListActivity;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.stubserver.StubServer;
import com.app.magicmoneyguest.utilities.Utility;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Around the account: the version check, the e-mail updates choice, forgot password and
 * the AWS credentials refreshed on a return to the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        // Each test starts with both flags false, whatever an earlier test left; 209 then shows
        // that going to the background sets the version flag again.
        AppGuestMM.requireApiCallAppVersionCheck = false;
        AppGuestMM.isAWSApiCalledSplash = false;
    }

    /**
     * Also the backend's settings test: the screen's request reaches the server at BuildConfig's
     * API_URL and the dialog shows what the server sent.
     */
    @Test
    public void versionCheckFromTheSplashShowsTheUpdateDialog() throws Exception {
        // One above VERSION_CODE makes the server's build newer than the running app's; the title
        // is what 157 expects on the dialog.
        StubServer.data().getJSONObject("AppVersion").put("BuildNumber", BuildConfig.VERSION_CODE + 1).put("Title", "Version 1.16 is out");

        // a warm start: the app went to the background, then the launcher runs again; the splash
        // finishes in onCreate, so it is neither started nor resumed
        Robolectric.buildActivity(ForgotPasswordActivity.class).setup().pause().stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // The intent the splash started is handed to the join screen, which is where the update
        // dialog appears.
        JoinNowActivity join = Robolectric.buildActivity(JoinNowActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Waits for the dialog and then for outstanding requests, so a second dialog from a later
        // reply would already be counted below.
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AppTestSupport.waitForRequests();
        // one dialog, not a second one for the return from the background
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof AlertDialog && !(shown instanceof ProgressDialog)).count());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Version 1.16 is out", shadowOf(dialog).getTitle().toString());
        assertEquals(join.getString(R.string.later), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work the click posted, so the store intent has been started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(join).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link carries the app's package name.
        assertEquals("market://details?id=com.app.magicmoneyguest", store.getDataString());
    }

    @Test
    public void emailUpdatesChoiceIsStoredAndLeadsToTheEventsList() throws Exception {
        AppTestSupport.signUp(app, "ann@example.com", null, 0, 0);
        EmailUpdatesActivity emailUpdates = Robolectric.buildActivity(EmailUpdatesActivity.class).setup().get();

        // Waiting with peek leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        emailUpdates.findViewById(R.id.btnAbsolutely).performClick();
        AppTestSupport.waitUntil(() -> shadowOf(emailUpdates).peekNextStartedActivity() != null);

        // no bands yet, so the events list comes next
        assertEquals(EventsListActivity.class.getName(), shadowOf(emailUpdates).getNextStartedActivity().getComponent().getClassName());
        NetworkParam param = new NetworkParam();
        // Logging in with the password signUp used returns the user's stored fields; after tapping
        // Absolutely the stored value is the string 1.
        JSONObject login = AppTestSupport.call(app, param.getLogin(), param.loginRequestParams("ann@example.com", "secret1", "", BuildConfig.VERSION_NAME));
        assertEquals("1", login.getJSONObject("LoginResult").getJSONObject("getUserResult").getString("ShouldReceiveEmailUpdates"));
    }

    @Test
    public void forgotPasswordChecksTheEmailThenSendsTheReset() throws Exception {
        AppTestSupport.signUp(app, "ann@example.com", null, 0, 0);
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        EditText edtEmail = forgot.findViewById(R.id.edtEmail);

        // An empty field gives the first toast; ann@example fails the address check and gives the
        // second.
        forgot.findViewById(R.id.btnResetPassword).performClick();
        assertEquals(forgot.getString(R.string.please_enter_your_email), ShadowToast.getTextOfLatestToast());
        edtEmail.setText("ann@example");
        forgot.findViewById(R.id.btnResetPassword).performClick();
        assertEquals(forgot.getString(R.string.please_enter_a_valid_email_address), ShadowToast.getTextOfLatestToast());

        // Surrounding spaces are accepted, and the success toast shows the address without them,
        // so the screen trims the input before using it.
        edtEmail.setText(" ann@example.com ");
        forgot.findViewById(R.id.btnResetPassword).performClick();
        // The screen finishes once the reset is sent.
        AppTestSupport.waitUntil(forgot::isFinishing);
        assertEquals("We have sent the password reset instructions to ann@example.com.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnToTheForegroundRefreshesTheAwsCredentials() throws Exception {
        AppTestSupport.signUp(app, "ann@example.com", null, 0, 0);
        JSONObject aws = StubServer.data().getJSONObject("AWS");
        // The key is on the server before the screen opens; 205 waits until Utility's stored key
        // matches it.
        aws.put("AccessKey", "FIRSTKEY");
        ActivityController<ForgotPasswordActivity> screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup();
        AppTestSupport.waitUntil(() -> Utility.getAWSAccessKey().equals("FIRSTKEY"));

        aws.put("AccessKey", "ROTATEDKEY");
        // Going to the background sets requireApiCallAppVersionCheck, which setUp had cleared.
        screen.pause().stop();
        assertTrue(AppGuestMM.requireApiCallAppVersionCheck);
        // Only the return to the foreground fetches the credentials again, so only then does the
        // rotated key reach Utility.
        screen.restart().start().resume();

        AppTestSupport.waitUntil(() -> Utility.getAWSAccessKey().equals("ROTATEDKEY"));
    }
}
