package com.app.magicmoneyguest.activity;

import android.content.Intent;
import android.os.Bundle;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.scanreciept.EventsListActivity;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;

/**
 * Launcher screen. A logged-out user goes to JoinNowActivity; a logged-in one gets fresh AWS
 * credentials and goes to the main screen, or to the events list while he has no band. The next
 * screen runs the version check because of IS_FROM_SPLASH.
 */
public class SplashActivity extends BaseActivity {
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        callNextActivity();
    }

    private void callNextActivity() {
        // The next screen checks the version because of IS_FROM_SPLASH; that check is also the
        // one that a return from the background asks for.
        AppGuestMM.requireApiCallAppVersionCheck = false;
        if (AppGuestMM.preferenceData.getValueBooleanFromKey(PreferenceData.IS_LOGGED_IN)) {
            // The foreground listener skips its own credentials call for the transition that
            // this start causes.
            AppGuestMM.isAWSApiCalledSplash = true;
            new Utility().callGetAwsTokenWebService(getApplicationContext());

            if (AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.NO_OF_BANDS) >= 1) {
                intent = new Intent(SplashActivity.this, MainFragmentActivity.class);
            } else {
                intent = new Intent(SplashActivity.this, EventsListActivity.class);
            }
        } else {
            intent = new Intent(SplashActivity.this, JoinNowActivity.class);
        }
        intent.putExtra(IS_FROM_SPLASH, true);
        startActivity(intent);

        finish();
    }
}
