/*
 * Robolectric tests of start-up routing, sign-up, login and the input checks on the login and
 * sign-up forms. Screens are driven by typing into their fields with type and clicking their
 * buttons; nextScreen waits until an activity has started another and returns that intent. signUp
 * runs the whole SignUpActivity flow, so later steps rely on the session it leaves in
 * AppGuestMM.preferenceData. The field checks expect a toast and no open progress dialog, showing
 * the request never started.
 */
package com.app.magicmoneyguest.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.stubserver.StubServer;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void splashRoutesLoggedOutToJoinNowAndLoggedInToMain() throws Exception {
        // A first start with no session goes to JoinNow, marked as coming from the splash.
        Intent next = nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(JoinNowActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(BaseActivity.IS_FROM_SPLASH, false));

        // Signing up stores a logged-in session, which the second splash start reads.
        signUp("Ann Lee", "ann@example.com", "secret1", "secret1");
        // the credentials that the sign-up fetched arrive before the key changes
        AppTestSupport.waitForRequests();
        // With a logged-in session and NO_OF_BANDS at 1, the splash is expected to go to the main
        // screen.
        AppGuestMM.preferenceData.setValueInt(PreferenceData.NO_OF_BANDS, 1);
        // Changes the server's key after the sign-up fetch, so the later wait can tell a fresh
        // fetch from the value sign-up left.
        StubServer.data().getJSONObject("AWS").put("AccessKey", "key-of-this-start");
        next = nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(BaseActivity.IS_FROM_SPLASH, false));
        // the logged-in start fetched the AWS credentials with the stored session
        AppTestSupport.waitUntil(() -> "key-of-this-start".equals(Utility.getAWSAccessKey()));
    }

    @Test
    public void signUpThenLogIn() throws Exception {
        Intent next = signUp("Ann Lee", "ann@example.com", "secret1", "secret1");
        // a new account has not chosen e-mail updates yet
        assertEquals(EmailUpdatesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppGuestMM.preferenceData.getValueBooleanFromKey(PreferenceData.IS_LOGGED_IN));
        // Kept to compare with the token of the later login.
        String firstToken = AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN);
        assertFalse(firstToken.isEmpty());
        // with the AWS credentials that photo uploads need
        AppTestSupport.waitForRequests();
        assertFalse(Utility.getAWSBucketName().isEmpty());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Checks the forgot-password link on its own LoginActivity before the login step runs.
        login.findViewById(R.id.txtForgotPassword).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // AppTestSupport.logIn returns the screen the login goes to.
        next = AppTestSupport.logIn("ann@example.com", "secret1");
        assertEquals(EmailUpdatesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ann@example.com", AppGuestMM.preferenceData.getValueFromKey(PreferenceData.EMAIL));
        // A second login must issue a token different from the one sign-up stored.
        assertNotEquals(firstToken, AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN));
    }

    @Test
    public void logInWithWrongPasswordShowsServersMessage() throws Exception {
        signUp("Ann Lee", "ann@example.com", "secret1", "secret1");
        // Clears only the logged-in flag, so the failed attempt can be seen not to set it again.
        AppGuestMM.preferenceData.setValueBoolean(PreferenceData.IS_LOGGED_IN, false);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edtUsername, "ann@example.com");
        type(login, R.id.edtPassword, "wrong-one");
        login.findViewById(R.id.btnLogin).performClick();
        // The toast appears only after the server answers, so the test waits for it.
        AppTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);

        // The text is the server's message, not one of the app's string resources.
        assertEquals("Invalid email or password.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AppGuestMM.preferenceData.getValueBooleanFromKey(PreferenceData.IS_LOGGED_IN));
    }

    @Test
    public void eachFieldCheckStopsTheRequest() {
        // One activity is reused for all three cases; each case overwrites both fields, so earlier
        // entries do not carry over.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        checkLogIn(login, "", "secret1", R.string.please_enter_your_email);
        // "ann@" is not empty but has no domain, so it reaches the format check and fails there.
        checkLogIn(login, "ann@", "secret1", R.string.please_enter_a_valid_email_address);
        checkLogIn(login, "ann@example.com", "", R.string.please_enter_your_password);

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Each case leaves exactly one field bad, so each expected message belongs to one check.
        checkSignUp(signUp, "", "ann@example.com", "secret1", "secret1", R.string.please_enter_your_full_name);
        checkSignUp(signUp, "Ann Lee", "", "secret1", "secret1", R.string.please_enter_your_email);
        checkSignUp(signUp, "Ann Lee", "ann@", "secret1", "secret1", R.string.please_enter_a_valid_email_address);
        checkSignUp(signUp, "Ann Lee", "ann@example.com", "", "secret1", R.string.please_enter_your_password);
        // "12345" has five characters, which the minimum-length check rejects even though both
        // entries match.
        checkSignUp(signUp, "Ann Lee", "ann@example.com", "12345", "12345", R.string.password_minimum_six_characters);
        checkSignUp(signUp, "Ann Lee", "ann@example.com", "secret1", "", R.string.please_confirm_your_password);
        checkSignUp(signUp, "Ann Lee", "ann@example.com", "secret1", "secret2", R.string.password_do_not_match);
    }

    private static void checkLogIn(LoginActivity login, String email, String password, int message) {
        type(login, R.id.edtUsername, email);
        type(login, R.id.edtPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        // Every expected message differs from the one checked before it, so a click that shows no
        // new toast fails here.
        assertEquals(login.getString(message), ShadowToast.getTextOfLatestToast());
        // No progress dialog means the check stopped before a request began.
        assertFalse(Utility.checkProgressOpen());
    }

    private static void checkSignUp(SignUpActivity signUp, String name, String email, String password, String confirm, int message) {
        type(signUp, R.id.edtFullName, name);
        type(signUp, R.id.edtEmail, email);
        type(signUp, R.id.edtPassword, password);
        type(signUp, R.id.edtConfirmPassword, confirm);
        signUp.findViewById(R.id.btnJoinNow).performClick();
        assertEquals(signUp.getString(message), ShadowToast.getTextOfLatestToast());
        assertFalse(Utility.checkProgressOpen());
    }

    /**
     * Signs up through SignUpActivity and returns the screen it goes on to.
     */
    private static Intent signUp(String name, String email, String password, String confirm) {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.edtFullName, name);
        type(signUp, R.id.edtEmail, email);
        type(signUp, R.id.edtPassword, password);
        type(signUp, R.id.edtConfirmPassword, confirm);
        signUp.findViewById(R.id.btnJoinNow).performClick();
        // Waits for the sign-up request to finish and the next screen to start.
        return nextScreen(signUp);
    }

    private static Intent nextScreen(Activity activity) {
        // peek leaves the intent queued so get can remove and return it.
        AppTestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
