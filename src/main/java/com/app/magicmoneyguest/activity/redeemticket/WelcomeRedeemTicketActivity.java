/*
 * Opens from a ticket deep link for a logged-in guest and loads that customer's unredeemed
 * e-tickets for the fair named in the link. initControls pulls the customer and fair ids out of
 * the link and starts the details request. doBackGround parses the reply into the shared
 * AppGuestMM.eTicketDetailsArrayList and liability preferences, and onTaskComplete shows how many
 * tickets were found. The buttons then open the kiosk view or the import flow over that shared
 * list. The import flow goes through the liability release screen first when the last loaded
 * ticket has it enabled.
 */
package com.app.magicmoneyguest.activity.redeemticket;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.activity.LiabilityReleaseActivity;
import com.app.magicmoneyguest.activity.MainFragmentActivity;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsETicketDetails;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeRedeemTicketActivity extends BaseActivity implements AsyncTaskCompleteListener, NetworkKey, KeyInterface, View.OnClickListener {
    private TextView txtTicketCount = null;
    /**
     * Passed to the task as a string and compared with getRequestCode() in doBackGround and
     * onTaskComplete.
     */
    private static final int REQUEST_GET_E_TICKET_DETAILS = 1;
    private String eTicketCustomerID = "", fairId = "", fairName = "";
    /**
     * One field holds whichever screen onClick launches last.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_import_to_phone);
        initControls();
    }

    /**
     * Init layout controls here.
     */
    private void initControls() {
        // The liability agreement flag is cleared each time this screen starts, before the login
        // check.
        AppGuestMM.IS_AGREE_ON_LIABILITY_RELEASE=false;
        // A guest who is not logged in gets a toast and the screen closes before the link is read
        // or any request is sent.
        if(!AppGuestMM.preferenceData.getValueBooleanFromKey(PreferenceData.IS_LOGGED_IN)){
            Utility.toast("Please login first to add in " + getString(R.string.app_name), this);
            finish();
        }else {
            Intent intent = getIntent();
            intent.getAction();
            Uri data = intent.getData();
            // A null array means the link lacked one of the two markers, and the screen closes
            // with a toast.
            String[] arrVal = parseDeepLinkValues(data);
            if (arrVal == null) {
                Utility.toast("Invalid ticket link.", this);
                finish();
                return;
            }
            Utility.log("Deep link URL", data.toString());
            eTicketCustomerID = arrVal[0];
            fairId = arrVal[1];
            txtTicketCount = findViewById(R.id.txtTicketCount);
            TextView txtFairName = findViewById(R.id.txtFairName);
            txtFairName.setText(getString(R.string.app_name));
            Button btnImportToPhone = findViewById(R.id.btnImportToPhone);
            btnImportToPhone.setOnClickListener(this);
            Button btnRedeem = findViewById(R.id.btnRedeem);
            btnRedeem.setOnClickListener(this);
            ImageView imgClose = findViewById(R.id.imgClose);
            imgClose.setOnClickListener(this);
            callGetETicketDetailsWebService();
        }
    }

    /**
     * Reads the e-ticket customer id and fair id from the deep link.
     *
     * @param data deep link uri
     * @return array of customer id and fair id, or null if the link does not contain both
     */
    private String[] parseDeepLinkValues(Uri data) {
        if (data == null) {
            return null;
        }
        // The link is cut at the literal marker, with case mattering, and the rest is cut at
        // "%26FairID=", where %26 is the URL-encoded "&". For example,
        // "...eticketcustomerID=123%26FairID=45" yields parts[1] = "123%26FairID=45", which gives
        // ["123", "45"].
        String[] parts = data.toString().split("eticketcustomerID=");
        if (parts.length < 2) {
            return null;
        }
        String[] arrVal = parts[1].split("%26FairID=");
        if (arrVal.length < 2) {
            return null;
        }
        // If the second marker appears more than once, the array has extra elements; callers read
        // only the first two.
        return arrVal;
    }



    /**
     * Calling get e-ticket details web service from here.
     */
    private void callGetETicketDetailsWebService() {
        Utility.showProgress(null, this);
        NetworkTask networkTask = new NetworkTask(this);
        networkTask.setmCallback(this);
        networkTask.setGet(false);
        NetworkParam networkParam = new NetworkParam();
        // The customer and fair ids from the link form the POST body of the details request.
        networkTask.setRequest(networkParam.getETicketDetailsParams(fairId, eTicketCustomerID).toString());
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() + networkParam.getETicketDetails(), String.valueOf(REQUEST_GET_E_TICKET_DETAILS));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse response) {
        // Only the details request code is handled, and any other code yields null.
        switch (response.getRequestCode()) {
            case REQUEST_GET_E_TICKET_DETAILS:
                if (!response.isSuccess()) {
                    return response;
                } else {
                    return parsingGetETicketDetailsResponse(response);
                }
        }
        return null;
    }


    /**
     * parsing get e-ticket details from here.
     *
     * @param response ClsNetworkResponse
     * @return ClsNetworkResponse
     */
    private ClsNetworkResponse parsingGetETicketDetailsResponse(ClsNetworkResponse response) {
        if (response != null && response.getResult_String() != null) {
            try {
                JSONObject rootObject = new JSONObject(response.getResult_String());
                // The list is read from GetETicketDetailsResult.ETicketDetailList and the status
                // from its resultStatus child; a missing key throws JSONException, which the catch
                // turns into the display message.
                JSONObject jsonMainObject = rootObject.getJSONObject("GetETicketDetailsResult");
                JSONObject resultObject = jsonMainObject.getJSONObject("resultStatus");
                if (resultObject.optInt("Status") == 1) {
                    // This runs before the clear below, so a reply without the array leaves the
                    // previous tickets in the shared list.
                    JSONArray eTicketDetailsArray = jsonMainObject.getJSONArray("ETicketDetailList");
                    // The shared list and the liability preferences of an earlier link are
                    // replaced by this link's tickets, none when the server returns none.
                    AppGuestMM.eTicketDetailsArrayList.clear();
                    AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_EVENT_LIABILITY_TEXT, "");
                    AppGuestMM.preferenceData.setValueBoolean(PreferenceData.SELECTED_EVENT_LIABILITY_ENABLE, false);
                    if (eTicketDetailsArray != null && eTicketDetailsArray.length() > 0) {
                        for (int i = 0; i < eTicketDetailsArray.length(); i++) {
                            JSONObject jsonObject = eTicketDetailsArray.getJSONObject(i);
                            ClsETicketDetails clsETicketDetails = new ClsETicketDetails();
                            // optString gives "" and optBoolean gives false for any missing field,
                            // so an incomplete entry is still added.
                            clsETicketDetails.setBarcode(jsonObject.optString("Barcode"));
                            clsETicketDetails.setETicketCustomerID(jsonObject.optString("ETicketCustomerID"));
                            clsETicketDetails.setEventDate(jsonObject.optString("EventDate"));
                            clsETicketDetails.setEventImageURL(jsonObject.optString("EventImageURL"));
                            clsETicketDetails.setEventName(jsonObject.optString("EventName"));
                            clsETicketDetails.setEventStartDate(jsonObject.optString("EventStartDate"));
                            clsETicketDetails.setFairImageURL(jsonObject.optString("FairImageURL"));
                            clsETicketDetails.setFairName(jsonObject.optString("FairName"));
                            clsETicketDetails.setPlanID(jsonObject.optString("PlanID"));
                            clsETicketDetails.setPlanName(jsonObject.optString("PlanName"));
                            clsETicketDetails.setPresoldBarcodeID(jsonObject.optString("PresoldBarcodeID"));
                            clsETicketDetails.setLiabilityLegalText(jsonObject.optString("LiabilityLegalText"));
                            clsETicketDetails.setLiabilityReleaseEnabled(jsonObject.optBoolean("IsLiabilityReleaseEnabled"));
                            // These preferences are overwritten for every ticket, so the last
                            // ticket decides them: if the first ticket has liability release
                            // enabled and the second does not, the stored flag ends up false.
                            AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_EVENT_LIABILITY_TEXT,clsETicketDetails.getLiabilityLegalText());
                            AppGuestMM.preferenceData.setValueBoolean(PreferenceData.SELECTED_EVENT_LIABILITY_ENABLE,clsETicketDetails.isLiabilityReleaseEnabled());
                            // Each ticket starts unselected, so the plan screen begins with
                            // nothing chosen.
                            clsETicketDetails.setSelected(false);
                            // fairName is likewise taken from the last ticket and passed on to the
                            // import flow.
                            fairName = clsETicketDetails.getFairName();
                            AppGuestMM.eTicketDetailsArrayList.add(clsETicketDetails);
                        }
                    }
                    response.setSuccess(true);
                } else {
                    response.setDispMessage(resultObject.optString("StatusMessage"));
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
                case REQUEST_GET_E_TICKET_DETAILS:
                    Utility.cancelProgress();
                    // The text differs only in "ticket" versus "tickets"; zero tickets use the
                    // plural form.
                    if (AppGuestMM.eTicketDetailsArrayList.size() == 1) {
                        txtTicketCount.setText("We found " + AppGuestMM.eTicketDetailsArrayList.size() + " unredeemed ticket in your" + "\n" + "account! Choose one to import.");
                    } else {
                        txtTicketCount.setText("We found " + AppGuestMM.eTicketDetailsArrayList.size() + " unredeemed tickets in your" + "\n" + "account! Choose one to import.");
                    }
                    break;
            }
        } else {
            Utility.cancelProgress();

            // These two server messages close the screen with case-insensitive exact matching; the
            // toast is shown in every failure case.
            if (response.getDispMessage().equalsIgnoreCase("Tickets already redeemed.") || response.getDispMessage().equalsIgnoreCase("No Tickets Found.")) {
                finish();
            }
            Utility.toast(response.getDispMessage(), this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRedeem:
                // The kiosk screen needs no extras because it reads the shared list.
                intent = new Intent(this, RedeemTicketKioskActivity.class);
                startActivity(intent);
                break;
            case R.id.btnImportToPhone:
                // The flag comes from the last ticket parsed; when it is set, the liability
                // release screen runs first, tagged with is_come_from 3.
                if (AppGuestMM.preferenceData.getValueBooleanFromKey(PreferenceData.SELECTED_EVENT_LIABILITY_ENABLE)) {
                    intent = new Intent(this, LiabilityReleaseActivity.class);
                    intent.putExtra("is_come_from",3);
                } else {
                    intent = new Intent(this, ETicketPlansActivity.class);
                }
                // Both targets get the same three extras; ETicketPlansActivity reads them under
                // these keys.
                intent.putExtra("ETicketCustomerID",eTicketCustomerID);
                intent.putExtra("FairID",fairId);
                intent.putExtra("FairName",fairName);
                startActivity(intent);
                break;
            case R.id.imgClose:
                intent = new Intent(this, MainFragmentActivity.class);
                // Clearing the task makes the main screen the only one left.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.bt_slide_out_down, R.anim.bt_slide_in_up);
                finish();
                break;
        }
    }
}
