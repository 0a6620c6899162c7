/*
 * Lets the guest send a free-text note about the wristband at a given position of the shared
 * AppGuestMM.myAllWristbandList. initControls resolves the band and wires the back and send
 * buttons. Send runs checkValidation, which calls callReportBandWebService only for a non-empty
 * note and a resolved band. The reply is parsed in doBackGround, and onTaskComplete then shows the
 * server's status message, clearing the note on success; the screen stays open either way.
 */
package com.app.magicmoneyguest.activity.manageband;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportIssueActivity extends BaseActivity implements View.OnClickListener, AsyncTaskCompleteListener, NetworkKey {

    /**
     * Request code carried through NetworkTask; doBackGround and onTaskComplete act only on
     * responses with this code.
     */
    private static final int REQUEST_REPORT_BAND = 1;
    private EditText edtNotes = null;
    private ClsMyWristbands clsMyWristbands = null;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_issue);

        initControls();
    }

    private void initControls() {

        Bundle bundle = getIntent().getExtras();
        position = bundle.getInt("my_wrist_band");

        // Stays null when the list is null or empty, in which case checkValidation never sends a
        // report.
        if (AppGuestMM.myAllWristbandList != null && AppGuestMM.myAllWristbandList.size() > 0)
            clsMyWristbands = AppGuestMM.myAllWristbandList.get(position);

        ImageView imgActionLeft = findViewById(R.id.imgActionLeft);
        imgActionLeft.setImageResource(R.drawable.ic_action_back);
        imgActionLeft.setOnClickListener(this);
        ((TextView) findViewById(R.id.txtActionTitle)).setText(getString(R.string.report_issue));
        findViewById(R.id.imgActionRight).setVisibility(View.GONE);

        edtNotes = findViewById(R.id.edtNotes);
        findViewById(R.id.btnSend).setOnClickListener(this);
    }

    /**
     * Sends the band's RFID, the trimmed note and the fair id turned into a string by + "" to the
     * main URL plus the report path.
     */
    private void callReportBandWebService() {

        Utility.showProgress(null, this);
        NetworkTask networkTask = new NetworkTask(this);
        networkTask.setmCallback(this);
        networkTask.setGet(false);

        NetworkParam param = new NetworkParam();
        networkTask.setRequest(param.reportBandParams(clsMyWristbands.getBandRFID(), edtNotes.getText().toString().trim(),
                clsMyWristbands.getFairMasterID() + "").toString());
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                param.getMainUrl() + param.getReportBand(), String.valueOf(REQUEST_REPORT_BAND));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse response) {
        // Transport failures skip parsing so their message reaches onTaskComplete; other request
        // codes become null, which shows no toast.
        if (response.getRequestCode() == REQUEST_REPORT_BAND) {
            if (!response.isSuccess()) {
                return response;
            } else {
                response = parsingReportBandResponse(response);

            }

        } else
            response = null;
        return response;
    }

    /**
     * Reads ReportBandResult.resultStatus: Status 1 means success, and any other or missing value
     * (optInt gives 0) means failure. Both paths show StatusMessage, which is an empty string when
     * absent. A null result string becomes a new failed response with the connection message.
     */
    private ClsNetworkResponse parsingReportBandResponse(ClsNetworkResponse response) {
        if (response != null && response.getResult_String() != null) {
            try {
                JSONObject jsonResult = new JSONObject(response.getResult_String()).getJSONObject("ReportBandResult");
                if (jsonResult.getJSONObject("resultStatus").optInt("Status") == 1) {
                    response.setDispMessage(jsonResult.getJSONObject("resultStatus").optString("StatusMessage"));
                    response.setSuccess(true);
                } else {
                    response.setDispMessage(jsonResult.getJSONObject("resultStatus").optString("StatusMessage"));
                    response.setSuccess(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                response.setDispMessage(e.toString());
                response.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                response.setDispMessage(e.toString());
                response.setSuccess(false);
            }
        } else {
            response = new ClsNetworkResponse();
            response.setSuccess(false);
            response.setDispMessage(getResources().getString(R.string.problem_in_connection));
        }

        return response;
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse response) {
        if (response != null && response.isSuccess()) {

            if (response.getRequestCode() == REQUEST_REPORT_BAND) {

                Utility.cancelProgress();
                // Clearing the note means a second tap on Send is refused by checkValidation until
                // new text is typed.
                edtNotes.setText("");
                Utility.toast(response.getDispMessage(), this);
            }

        } else {
            Utility.cancelProgress();
            if (response != null)
                Utility.toast(response.getDispMessage(), this);
        }
    }

    private void checkValidation() {
        if (Utility.isEmpty(edtNotes.getText().toString().trim())) {
            Utility.toast(getString(R.string.please_enter_your_note), this);

        } else {
            if (clsMyWristbands != null)
                callReportBandWebService();
        }
    }

    @Override
    public void onClick(View v) {

        // There is no default branch, so clicks from any other view do nothing.
        switch (v.getId()) {

            case R.id.imgActionLeft:
                finish();
                break;

            case R.id.btnSend:
                checkValidation();
                break;
        }
    }
}
