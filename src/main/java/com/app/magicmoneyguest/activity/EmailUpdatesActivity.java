/*
 * Asks the user whether to receive email updates, sends the answer to the server as a profile
 * update, then moves on into the app. Each of the two buttons posts the same update request, with
 * true or false, through a NetworkTask. The reply passes through doBackGround, which for a
 * successful response only checks that the body parses as JSON. It then reaches onTaskComplete,
 * which closes the progress dialog and either moves on or shows the message. Moving on and
 * pressing back both go through callNextActivity, which picks the next screen from the stored band
 * count and clears the task.
 */
package com.app.magicmoneyguest.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.scanreciept.EventsListActivity;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailUpdatesActivity extends BaseActivity implements KeyInterface, View.OnClickListener, AsyncTaskCompleteListener, NetworkKey {
    /**
     * Passed as the second execute argument and compared with getRequestCode in both callbacks, so
     * the response can be told apart from other requests this listener might receive.
     */
    private static final int REQUEST_USER_PROFILE = 1;
    /**
     * Reused by callNextActivity to hold the navigation target before it is started.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_email_updates);

        initControls();
    }

    private void initControls() {
        Button btnRatherNo = findViewById(R.id.btnRatherNo);
        btnRatherNo.setOnClickListener(this);
        Button btnAbsolutely = findViewById(R.id.btnAbsolutely);
        btnAbsolutely.setOnClickListener(this);
    }

    /**
     * The progress dialog shown here stays up until onTaskComplete cancels it, on success or
     * failure. The request is sent as non-GET, with the JSON built from isAllowEmail as its body,
     * to the main URL plus the update-profile path.
     */
    private void callUpdateUserProfileWebService(boolean isAllowEmail) {
        Utility.showProgress(null, this);

        NetworkTask obj = new NetworkTask(this);
        obj.setmCallback(this);
        obj.setGet(false);

        NetworkParam objParam = new NetworkParam();
        obj.setRequest(objParam.updateUserProfileParams(isAllowEmail).toString());
        obj.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objParam.getMainUrl() + objParam.getUpdateUserProfile(), String.valueOf(REQUEST_USER_PROFILE));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse objResponse) {
        // Only REQUEST_USER_PROFILE is handled here; any other code returns null, which
        // onTaskComplete treats as a failure with no toast.
        if (objResponse.getRequestCode() == REQUEST_USER_PROFILE) {
            if (objResponse.isSuccess()) {
                return parsingUserProfileResponse(objResponse);
            } else {
                return objResponse;
            }
        }
        return null;
    }

    /**
     * The network layer's success flag is kept unless the body fails to parse as JSON. The parsed
     * object is thrown away, so no result field is read. A null response or null body is replaced
     * by a new failed response that carries the connection-problem text.
     */
    private ClsNetworkResponse parsingUserProfileResponse(ClsNetworkResponse objResponse) {
        if (objResponse != null && objResponse.getResult_String() != null) {
            try {
                // Only checks that the response is valid JSON
                JSONObject jsonObjectFull = new JSONObject(objResponse.getResult_String());
            } catch (JSONException e) {
                e.printStackTrace();
                // The exception text becomes the toast that onTaskComplete shows.
                objResponse.setDispMessage(e.toString());
                objResponse.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                objResponse.setDispMessage(e.toString());
                objResponse.setSuccess(false);
            }
        } else {
            objResponse = new ClsNetworkResponse();
            objResponse.setSuccess(false);
            objResponse.setDispMessage(getResources().getString(R.string.problem_in_connection));
        }
        return objResponse;
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse objResponse) {
        if (objResponse != null && objResponse.isSuccess()) {
            if (objResponse.getRequestCode() == REQUEST_USER_PROFILE) {
                Utility.cancelProgress();

                callNextActivity();
            }
        } else {
            // On failure the progress dialog is always closed, and the toast is skipped only when
            // the response itself is null.
            Utility.cancelProgress();
            if (objResponse != null) {
                Utility.toast(objResponse.getDispMessage(), this);
            }
        }
    }

    private void callNextActivity() {
        // A stored band count of one or more, for example NO_OF_BANDS = 2, opens the main screen;
        // a count of 0 opens the events list.
        if (AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.NO_OF_BANDS) >= 1) {
            intent = new Intent(EmailUpdatesActivity.this, MainFragmentActivity.class);
        } else {
            intent = new Intent(EmailUpdatesActivity.this, EventsListActivity.class);
        }

        AppGuestMM.myAllWristbandList.clear();
        // NEW_TASK together with CLEAR_TASK removes every activity beneath, so back from the next
        // screen cannot return here; finish() also ends this instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();
    }

    /**
     * Back skips the question: the user moves on and no profile update is sent.
     */
    @Override
    public void onBackPressed() {
        callNextActivity();
    }

    @Override
    public void onClick(View v) {
        // "Rather no" sends false and "Absolutely" sends true; each tap starts a new request.
        switch (v.getId()) {
            case R.id.btnRatherNo:
                callUpdateUserProfileWebService(false);
                break;
            case R.id.btnAbsolutely:
                callUpdateUserProfileWebService(true);
                break;
        }
    }
}
