/*
 * Base for app screens that runs a server version check on resume when
 * AppGuestMM.requireApiCallAppVersionCheck is set, then clears the flag, so only the first screen
 * resumed after a background trip checks. callAppVersionCheck posts the app's version name and
 * code to the version-check endpoint on the thread-pool executor. doBackGround parses the JSON
 * into the clsAppVersionCheck field, and onTaskComplete reads that field to build a non-cancelable
 * update dialog. The builder and the shown dialog are kept per activity, so a later check replaces
 * the earlier dialog instead of stacking a second one.
 */
package com.app.magicmoneyguest.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.BuildConfig;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.model.ClsAppVersionCheck;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.Utility;

import org.json.JSONObject;

/*Base activity that checks the app version on resume and shows the update dialog from any screen*/
public class BaseActivity extends AppCompatActivity {
    /**
     * Passed as the request-code argument of the task and compared with result.getRequestCode(),
     * so both callbacks handle only this request's response.
     */
    private static final int REQUEST_CHECK_VERSION = 111;
    private AlertDialog myAlertDialog = null;
    public static String IS_FROM_SPLASH = "IS_FROM_SPLASH";
    /**
     * Reset to null at the start of each parse, so a failed or non-success reply leaves it null
     * and no dialog is built.
     */
    private ClsAppVersionCheck clsAppVersionCheck = null;
    private AlertDialog.Builder builder = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after the request starts, so another screen resuming while
        // this check runs does not start a second one.
        if (AppGuestMM.requireApiCallAppVersionCheck) {
            callAppVersionCheck();
            AppGuestMM.requireApiCallAppVersionCheck = false;
        }
    }

    /*Calls the app version check and shows a must or should update dialog*/
    protected void callAppVersionCheck() {
        NetworkTask myTask = new NetworkTask(this);
        myTask.setmCallback(new AsyncTaskCompleteListener() {
            @Override
            public ClsNetworkResponse doBackGround(ClsNetworkResponse result) {
                // Any other request code yields null, which onTaskComplete ignores because of its
                // null checks.
                if (result.getRequestCode() == REQUEST_CHECK_VERSION) {
                    // A failed transport result is passed on unchanged, so its display message
                    // reaches the toast in onTaskComplete.
                    if (!result.isSuccess()) {
                        return result;
                    } else
                        return parsingCheckVerionResponse(result);
                }
                return null;
            }

            @Override
            public void onTaskComplete(ClsNetworkResponse result) {
                if (result != null && result.isSuccess()) {
                    if (result.getRequestCode() == REQUEST_CHECK_VERSION) {
                        if (clsAppVersionCheck != null) {
                            if (clsAppVersionCheck != null) {
                                if (!TextUtils.isEmpty(clsAppVersionCheck.getIsNewVersionAvailable())) {
                                    // Only the exact string "1" counts. For example,
                                    // IsNewVersionAvailable "1", MustRequiredUpdate "0" and
                                    // ShouldRequiredUpdate "1" give an "update now" and a "later"
                                    // button. Values such as "true" or "" are treated as no
                                    // update.
                                    if (clsAppVersionCheck.getIsNewVersionAvailable().equals("1")) {
                                        boolean isMustRequiredUpdate = false;
                                        boolean isShouldRequiredUpdate = false;
                                        if (!TextUtils.isEmpty(clsAppVersionCheck.getMustRequiredUpdate()) && clsAppVersionCheck.getMustRequiredUpdate().equals("1")) {
                                            isMustRequiredUpdate = true;
                                        }
                                        if (!TextUtils.isEmpty(clsAppVersionCheck.getShouldRequiredUpdate()) && clsAppVersionCheck.getShouldRequiredUpdate().equals("1")) {
                                            isShouldRequiredUpdate = true;
                                        }
                                        // One builder is created per activity and reused on later
                                        // checks. Title, message, cancelable and buttons are set
                                        // again each time.
                                        if (builder == null)
                                            builder = new AlertDialog.Builder(BaseActivity.this);

                                        builder.setTitle(clsAppVersionCheck.getTitle()).setMessage(clsAppVersionCheck.getMessage())
                                                .setCancelable(false);
                                        // A must-update takes priority: if both flags are "1",
                                        // only the update button is added, and an earlier check's
                                        // "later" button is removed.
                                        if (isMustRequiredUpdate) {

                                            builder.setNegativeButton(null, null);
                                            // Opens UpdateLink with ACTION_VIEW. If no app can
                                            // handle the link, startActivity throws, and the
                                            // exception is only logged.
                                            builder.setPositiveButton(getString(R.string.update_now), (dialog, which) -> {

                                                try {
                                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                                    i.setData(Uri.parse(clsAppVersionCheck.getUpdateLink()));
                                                    startActivity(i);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            });
                                        } else if (isShouldRequiredUpdate) {
                                            builder.setPositiveButton(getString(R.string.update_now), (dialog, which) -> {
                                                try {
                                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                                    i.setData(Uri.parse(clsAppVersionCheck.getUpdateLink()));
                                                    startActivity(i);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                dialog.dismiss();
                                            });
                                            // The "later" button only dismisses, so the optional
                                            // update can be skipped until the next check.
                                            builder.setNegativeButton(getString(R.string.later), (dialog, which) -> dialog.dismiss());
                                        }
                                        // An earlier check's dialog still showing is dismissed
                                        // before this one replaces it.
                                        if (myAlertDialog != null && myAlertDialog.isShowing()) {
                                            myAlertDialog.dismiss();
                                        }
                                        myAlertDialog = builder.create();
                                        myAlertDialog.show();
                                    }
                                }
                            }
                            // Runs after a successful parse whether or not a dialog was shown,
                            // using the display message the response carries.
                            Utility.toast(result.getDispMessage(), BaseActivity.this);
                        }
                    }
                } else if (result != null) {
                    // A failed parse or transport error reaches here with the status message,
                    // exception text or connection-problem text set by the parser.
                    Utility.toast(result.getDispMessage(), BaseActivity.this);
                }
            }
        });
        myTask.setGet(false);
        NetworkParam myParam = new NetworkParam();
        // The version name and code come from BuildConfig, here "1.15.3" and "90".
        myTask.setRequest(myParam.appVersionCheckRequestParams("2",
                       BuildConfig.VERSION_NAME,
                        String.valueOf(BuildConfig.VERSION_CODE)).toString());
        // The URL is NetworkParam's main URL joined with the version-check path. The request code
        // travels as a string and comes back through getRequestCode.
        myTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, myParam.getMainUrl() + myParam.getAppVersionCheck(), String.valueOf(REQUEST_CHECK_VERSION));
    }

    /*Parses the app version check response into clsAppVersionCheck*/
    private ClsNetworkResponse parsingCheckVerionResponse(ClsNetworkResponse result) {
        clsAppVersionCheck = null;
        if (result != null && result.getResult_String() != null) {
            try {
                JSONObject object = new JSONObject(result.getResult_String());
                // getJSONObject throws when AppVersionCheckResult or resultStatus is absent, which
                // the catch turns into a failure with the exception text as the message.
                JSONObject jsonCheckVersionObject = object.getJSONObject("AppVersionCheckResult");

                JSONObject jsonResultObject = jsonCheckVersionObject.getJSONObject("resultStatus");
                // optInt returns 0 when Status is missing or not numeric, so such a reply is a
                // failure that shows StatusMessage.
                if (jsonResultObject.optInt("Status") == 1) {
                    clsAppVersionCheck = new ClsAppVersionCheck();

                    // optString gives "" for missing keys, which the TextUtils.isEmpty checks in
                    // onTaskComplete treat as not "1".
                    clsAppVersionCheck.setIsNewVersionAvailable(jsonCheckVersionObject.optString("IsNewVersionAvailable"));
                    clsAppVersionCheck.setMustRequiredUpdate(jsonCheckVersionObject.optString("MustRequiredUpdate"));
                    clsAppVersionCheck.setShouldRequiredUpdate(jsonCheckVersionObject.optString("ShouldRequiredUpdate"));
                    clsAppVersionCheck.setMessage(jsonCheckVersionObject.optString("Message"));
                    clsAppVersionCheck.setTitle(jsonCheckVersionObject.optString("Title"));
                    clsAppVersionCheck.setUpdateLink(jsonCheckVersionObject.optString("UpdateLink"));

                    result.setSuccess(true);
                } else {
                    result.setDispMessage(jsonResultObject.optString("StatusMessage"));
                    result.setSuccess(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result.setDispMessage(e.toString());
                result.setSuccess(false);
            }
            return result;
        } else {
            // With no result or no body, a fresh failed response with the connection-problem
            // message is returned instead.
            ClsNetworkResponse response = new ClsNetworkResponse();
            response.setSuccess(false);
            response.setDispMessage(getResources().getString(R.string.problem_in_connection));
            return response;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
