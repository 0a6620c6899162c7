/*
 * Application class that holds state shared across the whole process, with get() returning the
 * instance. At startup it creates the shared PreferenceData, loads four typefaces from assets, and
 * sets the consumer SDK's endpoint and debug flag. Screens read and write the public static lists
 * and flags directly, so their values last only as long as the process. A foreground listener ties
 * app visibility to two flows. Going to the background sets requireApiCallAppVersionCheck, which
 * BaseActivity.onResume consumes. Returning to the foreground refreshes the AWS token for a
 * logged-in user unless isAWSApiCalledSplash is set.
 */
package com.app.magicmoneyguest;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import androidx.multidex.MultiDex;

import com.app.magicmoneyguest.model.ClsAddUSerWristband;
import com.app.magicmoneyguest.model.ClsETicketDetails;
import com.app.magicmoneyguest.model.ClsFairEvents;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.utilities.Foreground;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.bralavan.consumersdk.CCConsumer;

import java.util.ArrayList;

public class AppGuestMM extends Application implements NetworkKey {

    /**
     * Assigned in onCreate, so get() returns null if it is called before the application has been
     * created.
     */
    private static AppGuestMM sAppContext;
    private Context mContext = null;

    public static String MY_FAIR_ID = "0";
    public static String MY_FAIR_MASTER_ID = "0";

    /**
     * Mutable static lists shared by every screen; nothing in this class copies, clears or
     * synchronizes them.
     */
    public static ArrayList<ClsFairEvents> clsFairEventsArrayList = new ArrayList<ClsFairEvents>();

    public static ArrayList<ClsAddUSerWristband> clsUSerWristbandArrayList = new ArrayList<>();

    public static ArrayList<ClsMyWristbands> myAllWristbandList = new ArrayList<ClsMyWristbands>();

    public static ArrayList<ClsETicketDetails> eTicketDetailsArrayList = new ArrayList<ClsETicketDetails>();

    public static PreferenceData preferenceData = null;

    public static Typeface varelaRoundRegular = null;
    public static Typeface centuryGothicBold = null;
    public static Typeface centuryGothicReg = null;
    public static Typeface gothicA1Regular = null;

    public static boolean isManualMode = false;

    public static boolean isCallMainScreenAPI = false;

    public static boolean isCallApiOnManageWristband = false;

    public static boolean isAWSApiCalledSplash = false;

    public static boolean requireApiCallAppVersionCheck = false;

    public static boolean IS_AGREE_ON_LIABILITY_RELEASE = false;

    public static AppGuestMM get() {
        return sAppContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = getApplicationContext();
        // The application context of the process is this Application object, so the cast succeeds.
        sAppContext = (AppGuestMM) getApplicationContext();

        // Created before the foreground listener is registered, because onBecameForeground reads
        // preferenceData.
        preferenceData = new PreferenceData(mContext);

        Foreground.init(this);
        Foreground.get(this).addListener(appListener);


        varelaRoundRegular = Typeface.createFromAsset(mContext.getAssets(), "VarelaRoundRegular.ttf");
        centuryGothicBold = Typeface.createFromAsset(mContext.getAssets(), "CenturyGothicBold.ttf");
        centuryGothicReg = Typeface.createFromAsset(mContext.getAssets(), "CenturyGothicReg.ttf");
        gothicA1Regular = Typeface.createFromAsset(mContext.getAssets(), "GothicA1Regular.ttf");


        setupConsumerApi();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded on platforms without native multidex support.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    /*Refreshes the AWS token when the app returns to the foreground, and flags a version check when it goes to the background.*/
    Foreground.Listener appListener = new Foreground.Listener() {
        @Override
        public void onBecameForeground() {

            // A set flag skips the token refresh for this one transition and is then cleared, so
            // the next return to the foreground refreshes again for a logged-in user.
            if(isAWSApiCalledSplash){
                isAWSApiCalledSplash = false;
            } else {
                if (preferenceData.getValueBooleanFromKey(PreferenceData.IS_LOGGED_IN)) {
                    new Utility().callGetAwsTokenWebService(mContext);
                }
            }
        }

        @Override
        public void onBecameBackground() {
            requireApiCallAppVersionCheck = true;
        }
    };

    private void setupConsumerApi() {
        CCConsumer.getInstance()
                .getApi()
                .setEndPoint(com.app.magicmoneyguest.BuildConfig.BRALAVAN_END_POINTS);
        // DEBUG is Boolean.parseBoolean(null), which is false, so the SDK's debug mode is off.
        CCConsumer.getInstance().getApi().setDebugEnabled(com.app.magicmoneyguest.BuildConfig.DEBUG);
    }
}
