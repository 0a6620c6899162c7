/*
 * Lets the guest pick which of the loaded e-tickets to import, then sends the chosen ones to the
 * import web service. The screen shows AppGuestMM.eTicketDetailsArrayList, the list that
 * WelcomeRedeemTicketActivity fills, through ETicketPlanAdapter. It reads the fair and customer
 * ids from its intent extras. Pressing import joins the presold barcode ids of the selected
 * entries and posts them with NetworkTask, and doBackGround checks the returned status. On success
 * onTaskComplete clears the shared list, saves the fair as the selected one and restarts the app
 * at the main screen.
 */
package com.app.magicmoneyguest.activity.redeemticket;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.activity.MainFragmentActivity;
import com.app.magicmoneyguest.adapter.ETicketPlanAdapter;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsETicketDetails;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ETicketPlansActivity extends BaseActivity implements View.OnClickListener, AsyncTaskCompleteListener, NetworkKey, KeyInterface {
    private RecyclerView recyclerViewPlans = null;
    private ETicketPlanAdapter eTicketPlanAdapter = null;
    private Button btnImportToPhone = null;
    /**
     * The fair id, customer id and fair name come from the launching intent; presoldBarcodeIds is
     * rebuilt by checkSelectedPlan before each request.
     */
    private String selectedPlanID = "", presoldBarcodeIds = "", eTicketCustomerID = "", fairId = "", fairName = "";
    /**
     * Passed to the task as a string and matched against getRequestCode() in both doBackGround and
     * onTaskComplete.
     */
    private static final int REQUEST_IMPORT_E_TICKET_TO_PHONE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eticket_plans);
        initControls();
    }

    /**
     * Init layout controls here.
     */
    private void initControls() {
        // The screen must be started with extras under these exact keys, as
        // WelcomeRedeemTicketActivity does; getExtras() returns null for an intent with no extras
        // at all.
        Bundle bundle = getIntent().getExtras();
        fairId = bundle.getString("FairID");
        eTicketCustomerID = bundle.getString("ETicketCustomerID");
        fairName = bundle.getString("FairName");

        //assign click events to controls.
        ImageView imgActionLeft = findViewById(R.id.imgActionLeft);
        imgActionLeft.setOnClickListener(this);

        btnImportToPhone = findViewById(R.id.btnImportToPhone);
        btnImportToPhone.setOnClickListener(this);

        //set up recycler view.
        recyclerViewPlans = findViewById(R.id.recyclerViewPlans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewPlans.setLayoutManager(layoutManager);
        // The adapter gets the shared list itself, so the selection flags that checkSelectedPlan
        // reads are the ones on these same ClsETicketDetails objects.
        eTicketPlanAdapter = new ETicketPlanAdapter(this, AppGuestMM.eTicketDetailsArrayList);
        recyclerViewPlans.setAdapter(eTicketPlanAdapter);
    }

    /**
     * Calling import e-ticket to phone web service from here.
     */
    private void callImportETicketToPhoneWebService() {
        // The progress dialog opened here is closed in onTaskComplete on both the success and the
        // failure path.
        Utility.showProgress(null, this);
        NetworkTask networkTask = new NetworkTask(this);
        networkTask.setmCallback(this);
        networkTask.setGet(false);
        NetworkParam networkParam = new NetworkParam();
        // The request body is the JSON built from the fair id, the customer id and the
        // comma-joined barcode ids, and it is sent as a POST because setGet is false.
        networkTask.setRequest(networkParam.importETicketToPhoneParams(fairId, eTicketCustomerID, presoldBarcodeIds).toString());
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() + networkParam.getImportEticketToPhone(), String.valueOf(REQUEST_IMPORT_E_TICKET_TO_PHONE));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse response) {
        // Only the import request code is handled. Any other code returns null, and a null
        // response reaching onTaskComplete only closes the progress dialog, with no toast.
        switch (response.getRequestCode()) {
            case REQUEST_IMPORT_E_TICKET_TO_PHONE:
                if (!response.isSuccess()) {
                    return response;
                } else {
                    return parsingImportTophoneResponse(response);
                }
        }
        return null;
    }

    /**
     * Parsing import e-ticket to phone response from here.
     *
     * @param response ClsNetworkResponse
     * @return ClsNetworkResponse
     */
    private ClsNetworkResponse parsingImportTophoneResponse(ClsNetworkResponse response) {
        if (response != null && response.getResult_String() != null) {
            try {
                JSONObject rootObject = new JSONObject(response.getResult_String());
                // The status object sits at ImportEticketToPhoneResult.resultStatus; if either key
                // is missing, getJSONObject throws and the catch below turns the exception text
                // into the display message.
                JSONObject jsonObject = rootObject.getJSONObject("ImportEticketToPhoneResult").getJSONObject("resultStatus");
                // optInt gives 0 when Status is absent, so only an explicit 1 counts as success.
                if (jsonObject.optInt("Status") == 1) {
                    response.setSuccess(true);
                } else {
                    response.setDispMessage(jsonObject.optString("StatusMessage"));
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
            return response;
        } else {
            // A null body gets a fresh failure response with the generic connection message
            // instead of the server's text.
            ClsNetworkResponse errorResponse = new ClsNetworkResponse();
            errorResponse.setSuccess(false);
            errorResponse.setDispMessage(getResources().getString(R.string.problem_in_connection));
            return errorResponse;
        }
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse response) {
        if (response != null && response.isSuccess()) {
            switch (response.getRequestCode()) {
                case REQUEST_IMPORT_E_TICKET_TO_PHONE:
                    Utility.cancelProgress();
                    // The imported tickets are dropped from the shared list before the main screen
                    // starts.
                    AppGuestMM.eTicketDetailsArrayList.clear();
                    // fairId must hold a decimal integer here, because Integer.parseInt throws
                    // otherwise.
                    AppGuestMM.preferenceData.setValueInt(PreferenceData.SELECTED_FAIR_ID, Integer.parseInt(fairId));
                    AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_FAIR_NAME, fairName);
                    Intent intent = new Intent(this, MainFragmentActivity.class);
                    intent.putExtra("is_new_band_added", true);
                    // NEW_TASK together with CLEAR_TASK removes the whole back stack, including
                    // the welcome and plan screens, so back cannot return to them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    break;
            }
        } else {
            Utility.cancelProgress();

            if (response != null)
                Utility.toast(response.getDispMessage(), this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgActionLeft:
                finish();
                break;

            case R.id.btnImportToPhone:
                    checkSelectedPlan();
                break;
        }
    }

    private void checkSelectedPlan() {
        // The ids are reset first, so a selection from an earlier press never leaks into this
        // request.
        presoldBarcodeIds = "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < AppGuestMM.eTicketDetailsArrayList.size(); i++) {
            ClsETicketDetails eTicketDetails = AppGuestMM.eTicketDetailsArrayList.get(i);
            if (eTicketDetails.isSelected()) {
                stringBuilder.append(eTicketDetails.getPresoldBarcodeID() + ",");
            }
        }
        // For example, if the entries with ids 11 and 15 are selected, the builder holds "11,15,"
        // and the trailing comma is cut to give "11,15"; with nothing selected the string stays
        // empty and the toast below is shown.
        String str = stringBuilder.toString();
        if (str.endsWith(",")) {
            presoldBarcodeIds = str.substring(0, str.length() - 1);
        }
        if (Utility.isEmpty(presoldBarcodeIds)) {
            Utility.toast("Please choose at least 1 ticket.", this);
        } else {
            callImportETicketToPhoneWebService();
        }
    }
}
