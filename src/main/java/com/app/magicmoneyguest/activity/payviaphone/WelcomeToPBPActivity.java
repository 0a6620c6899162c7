/*
 * Shows the pay-by-phone activation charge for a fair and, on Accept, either converts an existing
 * wristband to pay-by-phone or sends the guest on to photo verification. In classic mode the
 * wristband comes from AppGuestMM.myAllWristbandList by index, and its fair becomes the stored
 * selected fair. The price request goes out from onCreate through NetworkTask; doBackGround parses
 * each response by request code into activationCharge and isPayByPhoneFeesNoticeEnabled, and
 * onTaskComplete then updates the views. Conversion either calls the server directly when the
 * charge is zero or first takes an account from PaymentAccountsActivity; on success the task is
 * cleared and MainFragmentActivity opens.
 */
package com.app.magicmoneyguest.activity.payviaphone;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.activity.MainFragmentActivity;
import com.app.magicmoneyguest.activity.manageband.payment.BralaVanApiBridgeImpl;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;
import com.bralavan.consumersdk.domain.CCConsumerAccount;
import com.bralavan.consumersdk.domain.response.CCConsumerApiAndroidPayTokenResponse;
import com.bralavan.consumersdk.views.payment.accounts.PaymentAccountsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeToPBPActivity extends BaseActivity implements View.OnClickListener, AsyncTaskCompleteListener, NetworkKey, KeyInterface {

    /**
     * Request codes travel with each NetworkTask and come back through getRequestCode, which
     * decides the parsing in doBackGround and the handling in onTaskComplete.
     */
    private static final int REQUEST_CONVERT_BAND_TO_PAY_BY_PHONE = 2;
    /**
     * Request code for PhotoVerificationActivity; any result for it finishes this screen.
     */
    private static final int RETURN_RESULT_CODE = 111;
    private static final int REQUEST_FAIR_PRICE_CREDITS = 1;
    private TextView txtActivationCharge = null, txtFees = null, txtDescription;
    /**
     * The charge string from the server, set to "0" when the server sends none; it stays empty
     * until the price request succeeds, which the Accept handler checks.
     */
    private String activationCharge = "";
    /**
     * classicToPBP comes from the ClassicToPBP extra; the fee-notice flag comes from the server
     * response and is forwarded to photo verification.
     */
    private boolean classicToPBP, isPayByPhoneFeesNoticeEnabled;
    private ImageView imgClose = null;
    /**
     * The band being converted; it is set only in classic mode, and only classic paths read it.
     */
    private ClsMyWristbands clsMyWristbands;
    private LinearLayout linFees;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_pay_via_phone);
        initControls();
    }

    private void initControls() {
        Bundle extras = getIntent().getExtras();
        // In classic mode the "my_wrist_band" extra is an index into
        // AppGuestMM.myAllWristbandList.
        classicToPBP = extras.getBoolean("ClassicToPBP");
        if (classicToPBP) {
            int myWristband = extras.getInt("my_wrist_band");
            clsMyWristbands = AppGuestMM.myAllWristbandList.get(myWristband);
        }
        findViewById(R.id.btnAccept).setOnClickListener(this);
        txtActivationCharge = findViewById(R.id.txtActivationCharge);
        txtFees = findViewById(R.id.txtFees);
        imgClose = findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);
        linFees = findViewById(R.id.linFees);
        txtDescription = findViewById(R.id.txtDescription);
        // Bold and plain runs with their own font colors, parsed from HTML in legacy mode.
        txtDescription.setText(HtmlCompat.fromHtml("<b><font color='#696969'>Brand New! </font></b> <font color='#758692'>Go wristband/card-free and</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Sent last, after every view it later writes to has been found.
        callPriceCreditMappingWebService();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from photo verification finishes this screen; from the payment picker only
        // RESULT_OK is handled, and a selected account's account and profile ids go into the
        // conversion request.
        if (requestCode == RETURN_RESULT_CODE) {
            finish();
        } else if (requestCode == PaymentAccountsActivity.PAYMENT_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data.hasExtra(PaymentAccountsActivity.ANDROID_PAY_TOKEN_RESPONSE_KEY)) {
                final CCConsumerApiAndroidPayTokenResponse googlePayTokenResponse = data.getParcelableExtra(PaymentAccountsActivity.ANDROID_PAY_TOKEN_RESPONSE_KEY);
            } else {
                final CCConsumerAccount selectedAccount = data.getParcelableExtra(PaymentAccountsActivity.PAYMENT_ACTIVITY_ACCOUNT_SELECTED);
                callConvertBandToPayByPhoneWebService(selectedAccount.getAccountId(), selectedAccount.getProfileId());
                Log.v("Token->", "" + selectedAccount.getToken());
            }
        }
    }

    /**
     * Classic mode uses the band's fair and stores it as SELECTED_FAIR_ID; otherwise the stored
     * fair is used. The request is a POST with a body built by NetworkParam.
     */
    private void callPriceCreditMappingWebService() {
        Utility.showProgress(null, WelcomeToPBPActivity.this);
        NetworkTask networkTask = new NetworkTask(WelcomeToPBPActivity.this);
        networkTask.setmCallback(WelcomeToPBPActivity.this);
        networkTask.setGet(false);
        NetworkParam networkParam = new NetworkParam();
        String fair;
        if (classicToPBP) {
            fair = "" + clsMyWristbands.getFairMasterID();
            AppGuestMM.preferenceData.setValueInt(PreferenceData.SELECTED_FAIR_ID, clsMyWristbands.getFairMasterID());
        } else {
            fair = "" + AppGuestMM.preferenceData.getValueIntFromKey(PreferenceData.SELECTED_FAIR_ID);
        }
        networkTask.setRequest(networkParam.getFairPriceCreditMappingParams(fair, true).toString());
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() +
                networkParam.getGetFairPriceCreditMapping(), String.valueOf(REQUEST_FAIR_PRICE_CREDITS));
    }

    /**
     * Needs clsMyWristbands, so only classic mode reaches it; it sends the fair, the payment ids
     * (both empty when the charge is zero), the charge and the band's RFID.
     */
    private void callConvertBandToPayByPhoneWebService(String accountId, String profileId) {
        Utility.showProgress(null, WelcomeToPBPActivity.this);
        NetworkTask networkTask = new NetworkTask(WelcomeToPBPActivity.this);
        networkTask.setmCallback(WelcomeToPBPActivity.this);
        networkTask.setGet(false);
        NetworkParam networkParam = new NetworkParam();
        networkTask.setRequest(networkParam.getConvertBandToPayByPhoneParams("" + clsMyWristbands.getFairMasterID(), accountId,
                profileId, activationCharge, clsMyWristbands.getBandRFID()).toString());
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() +
                networkParam.getConvertBandToPayByPhone(), String.valueOf(REQUEST_CONVERT_BAND_TO_PAY_BY_PHONE));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse.getRequestCode() == REQUEST_FAIR_PRICE_CREDITS) {
            if (!clsNetworkResponse.isSuccess()) {
                return clsNetworkResponse;
            } else {
                return parsingPriceCreditMappingResponse(clsNetworkResponse);
            }
        } else if (clsNetworkResponse.getRequestCode() == REQUEST_CONVERT_BAND_TO_PAY_BY_PHONE) {
            if (!clsNetworkResponse.isSuccess()) {
                return clsNetworkResponse;
            } else {
                return parsingConvertBandToPayByPhoneResponse(clsNetworkResponse);
            }
        }
        return null;
    }

    /**
     * Reads GetFairPriceCreditMappingResult; when resultStatus.Status is 1 it takes PayByPhoneFees
     * and IsPayByPhoneFeesNoticeEnabled from getPriceCreditMappingResult, and any other status
     * carries StatusMessage as the message to show.
     */
    private ClsNetworkResponse parsingPriceCreditMappingResponse(ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse != null && clsNetworkResponse.getResult_String() != null) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(clsNetworkResponse.getResult_String()).getJSONObject("GetFairPriceCreditMappingResult");
                JSONObject jsonObjectResultStatus = jsonObject.getJSONObject("resultStatus");
                if (jsonObjectResultStatus.optInt("Status") == 1) {
                    JSONObject priceCreditMappingResult = jsonObject.getJSONObject("getPriceCreditMappingResult");
                    activationCharge = priceCreditMappingResult.optString("PayByPhoneFees");
                    isPayByPhoneFeesNoticeEnabled = priceCreditMappingResult.optBoolean("IsPayByPhoneFeesNoticeEnabled");
                    // A missing or empty fee becomes "0", so the later Double.parseDouble calls
                    // see a number; for example "" becomes "0", shown as "$0", with the fee views
                    // hidden.
                    if (Utility.isEmpty(activationCharge)) {
                        activationCharge = "0";
                    }
                    clsNetworkResponse.setSuccess(true);
                } else {
                    clsNetworkResponse.setDispMessage(jsonObjectResultStatus.optString("StatusMessage"));
                    clsNetworkResponse.setSuccess(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Any parse failure becomes a failed response whose message is the exception text.
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            }
            return clsNetworkResponse;
        } else {
            // When there is no result string a new response carries the connection message; its
            // request code is never set, so onTaskComplete can only take its failure branch.
            ClsNetworkResponse clsNetworkResponseError = new ClsNetworkResponse();
            clsNetworkResponseError.setSuccess(false);
            clsNetworkResponseError.setDispMessage(getResources().getString(R.string.problem_in_connection));
            return clsNetworkResponseError;
        }
    }

    /**
     * Reads the same envelope under ConvertBandToPayByPhoneResult; only the status is checked, and
     * no other fields are read.
     */
    private ClsNetworkResponse parsingConvertBandToPayByPhoneResponse(ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse != null && clsNetworkResponse.getResult_String() != null) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(clsNetworkResponse.getResult_String()).getJSONObject("ConvertBandToPayByPhoneResult");
                JSONObject jsonObjectResultStatus = jsonObject.getJSONObject("resultStatus");
                if (jsonObjectResultStatus.optInt("Status") == 1) {
                    clsNetworkResponse.setSuccess(true);
                } else {
                    clsNetworkResponse.setDispMessage(jsonObjectResultStatus.optString("StatusMessage"));
                    clsNetworkResponse.setSuccess(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                clsNetworkResponse.setDispMessage(e.toString());
                clsNetworkResponse.setSuccess(false);
            }
            return clsNetworkResponse;
        } else {
            ClsNetworkResponse clsNetworkResponseError = new ClsNetworkResponse();
            clsNetworkResponseError.setSuccess(false);
            clsNetworkResponseError.setDispMessage(getResources().getString(R.string.problem_in_connection));
            return clsNetworkResponseError;
        }
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse != null && clsNetworkResponse.isSuccess()) {
            if (clsNetworkResponse.getRequestCode() == REQUEST_FAIR_PRICE_CREDITS) {
                Utility.cancelProgress();
                // The charge is shown as received, with a dollar sign in front, e.g. "2.50"
                // becomes "$2.50".
                txtActivationCharge.setText("$" + activationCharge);
                // The fee views show only when the notice is enabled and the charge is nonzero,
                // e.g. "2.50" parses to 2.5 and shows them; INVISIBLE keeps their space in the
                // layout.
                if (isPayByPhoneFeesNoticeEnabled) {
                    if (Double.parseDouble(activationCharge) == 0) {
                        txtFees.setVisibility(View.INVISIBLE);
                        linFees.setVisibility(View.INVISIBLE);
                    } else {
                        txtFees.setVisibility(View.VISIBLE);
                        linFees.setVisibility(View.VISIBLE);
                    }
                } else {
                    txtFees.setVisibility(View.INVISIBLE);
                    linFees.setVisibility(View.INVISIBLE);
                }
            } else if (clsNetworkResponse.getRequestCode() == REQUEST_CONVERT_BAND_TO_PAY_BY_PHONE) {
                Utility.cancelProgress();
                // finishAffinity closes this screen and those below it in the task; the new-task
                // and clear-task flags make MainFragmentActivity the root of a fresh task, told
                // that a band was added.
                finishAffinity();
                Intent intent = new Intent(WelcomeToPBPActivity.this, MainFragmentActivity.class);
                intent.putExtra("is_new_band_added", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } else {
            // Every failure cancels the progress dialog; the toast appears only when there is a
            // response to take a message from.
            Utility.cancelProgress();
            if (clsNetworkResponse != null) {
                Utility.toast(clsNetworkResponse.getDispMessage(), WelcomeToPBPActivity.this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAccept:
                if (classicToPBP) {
                    // the charge is unknown until the price request has succeeded
                    if (Utility.isEmpty(activationCharge)) {
                        Utility.toast(getString(R.string.problem_in_connection), this);
                    } else if (Double.parseDouble(activationCharge) == 0) {
                        callConvertBandToPayByPhoneWebService("", "");
                    } else {
                        // Otherwise the payment account picker opens with an API bridge made for
                        // the band's fair, and its choice returns to onActivityResult.
                        final BralaVanApiBridgeImpl apiImplementation
                                = BralaVanApiBridgeImpl.getInstance("" + clsMyWristbands.getFairMasterID());
                        final Intent startPaymentIntent = new Intent(this, PaymentAccountsActivity.class);
                        startPaymentIntent.putExtra(PaymentAccountsActivity.API_BRIDGE_IMPL_KEY, apiImplementation);
                        startActivityForResult(startPaymentIntent, PaymentAccountsActivity.PAYMENT_ACTIVITY_REQUEST_CODE);
                    }
                } else {
                    // For a new signup the Accept button leads to photo verification with the fee
                    // flag; this screen finishes once that screen returns a result.
                    Intent intent = new
                            Intent(WelcomeToPBPActivity.this, PhotoVerificationActivity.class);
                    intent.putExtra("IsPayByPhoneFeesNoticeEnabled", isPayByPhoneFeesNoticeEnabled);
                    startActivityForResult(intent, RETURN_RESULT_CODE);
                }
                break;
            case R.id.imgClose:
                finish();
                break;
        }
    }
}
