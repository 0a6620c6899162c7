/*
 * Robolectric tests of the Facebook and Google sign-in paths from JoinNowActivity. Each test taps
 * a login button, then openStandIn takes the intent JoinNow started and builds that activity from
 * it. type fills the new activity's tagged fields, and returnResult taps its tagged button and
 * hands the result code and data back to JoinNow. assertLoggedInAs then waits for JoinNow to move
 * on and checks the stored session and the fetched AWS settings.
 */
package com.app.magicmoneyguest.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.AppTestSupport;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.facebook.login.FacebookLoginActivity;
import com.google.android.gms.auth.api.signin.SignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test calls startServer before JoinNow is built.
        AppTestSupport.startServer();
    }

    @Test
    public void facebookLoginStoresSessionAndAsksForEmailUpdates() {
        JoinNowActivity joinNow = Robolectric.buildActivity(JoinNowActivity.class).setup().get();
        joinNow.findViewById(R.id.imgFbLogin).performClick();
        // Built from JoinNow's own intent, so the request that returnResult answers is the one
        // JoinNow started.
        Activity facebook = openStandIn(joinNow, FacebookLoginActivity.class);
        type(facebook, "id", "fb-1001");
        type(facebook, "first_name", "Ann");
        type(facebook, "last_name", "Lee");
        type(facebook, "email", "ann.fb@example.com");
        // log_in is the tag of the button that sets the result and finishes the login screen.
        returnResult(joinNow, facebook, "log_in");

        assertLoggedInAs(joinNow, "ann.fb@example.com");
    }

    @Test
    public void facebookLoginWithoutEmailAsksAgain() {
        JoinNowActivity joinNow = Robolectric.buildActivity(JoinNowActivity.class).setup().get();
        joinNow.findViewById(R.id.imgFbLogin).performClick();
        Activity facebook = openStandIn(joinNow, FacebookLoginActivity.class);
        type(facebook, "id", "fb-1002");
        type(facebook, "first_name", "Bob");
        type(facebook, "email", "bob.fb@example.com");
        // Tapping the share_email view is expected to make JoinNow ask for e-mail access again,
        // even though an e-mail was typed.
        facebook.getWindow().getDecorView().findViewWithTag("share_email").performClick();
        returnResult(joinNow, facebook, "log_in");

        assertEquals(joinNow.getString(R.string.please_provide_email_access_fb), ShadowToast.getTextOfLatestToast());
        // the Facebook login is opened again, and nothing is stored
        Intent again = shadowOf(joinNow).getNextStartedActivity();
        // The retry is one new start of the Facebook login; the null check below shows nothing
        // else, such as the e-mail updates screen, was started.
        assertEquals(FacebookLoginActivity.class.getName(), again.getComponent().getClassName());
        assertNull(shadowOf(joinNow).getNextStartedActivity());
        assertFalse(AppGuestMM.preferenceData.getValueBooleanFromKey(PreferenceData.IS_LOGGED_IN));
    }

    @Test
    public void googleLoginStoresSessionAndAsksForEmailUpdates() {
        JoinNowActivity joinNow = Robolectric.buildActivity(JoinNowActivity.class).setup().get();
        joinNow.findViewById(R.id.imgGoogleLogin).performClick();
        // JoinNow starts the SignInActivity from the Google sign-in library for this button.
        Activity google = openStandIn(joinNow, SignInActivity.class);
        type(google, "id", "g-2001");
        type(google, "name", "Cara Diaz");
        type(google, "email", "cara.g@example.com");
        // sign_in is this screen's tag for the button that returns the account.
        returnResult(joinNow, google, "sign_in");

        assertLoggedInAs(joinNow, "cara.g@example.com");
    }

    private static Activity openStandIn(JoinNowActivity joinNow, Class<? extends Activity> cls) {
        // getNextStartedActivity removes the intent, so a later call looks at a newer start.
        Intent intent = shadowOf(joinNow).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building with the intent makes getIntent return it, which returnResult later uses as the
        // request to answer.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void returnResult(JoinNowActivity joinNow, Activity standIn, String button) {
        // Read before the click, since the click finishes this activity.
        Intent request = standIn.getIntent();
        standIn.getWindow().getDecorView().findViewWithTag(button).performClick();
        ShadowActivity shadow = shadowOf(standIn);
        // A finishing activity shows the result was set and finish was called, so the code and
        // data read next are final.
        assertTrue(standIn.isFinishing());
        // receiveResult delivers the code and data to JoinNow's onActivityResult, matched to the
        // original request.
        shadowOf(joinNow).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        // Runs pending main-thread tasks so work JoinNow posts while handling the result is done
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertLoggedInAs(JoinNowActivity joinNow, String email) {
        // The next screen starts only after the login request answers, so the test waits with peek
        // and leaves the intent queued.
        AppTestSupport.waitUntil(() -> shadowOf(joinNow).peekNextStartedActivity() != null);
        // a new account has not chosen e-mail updates yet
        assertEquals(EmailUpdatesActivity.class.getName(), shadowOf(joinNow).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppGuestMM.preferenceData.getValueBooleanFromKey(PreferenceData.IS_LOGGED_IN));
        assertEquals(email, AppGuestMM.preferenceData.getValueFromKey(PreferenceData.EMAIL));
        assertFalse(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.USER_TOKEN).isEmpty());
        // JoinNow finishes itself once the login goes through.
        assertTrue(joinNow.isFinishing());
        // and fetched the AWS credentials that photo uploads need
        AppTestSupport.waitForRequests();
        assertFalse(Utility.getAWSBucketName().isEmpty());
    }

    private static void type(Activity activity, String tag, String text) {
        ((EditText) activity.getWindow().getDecorView().findViewWithTag(tag)).setText(text);
    }
}
