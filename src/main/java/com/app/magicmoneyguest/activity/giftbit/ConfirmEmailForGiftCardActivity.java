/*
 * Collects an email address and uses it to claim the selected wristband's leftover balance as a
 * gift card from the chosen vendor. The wristband is read from the shared
 * AppGuestMM.myAllWristbandList by the position extra, and the vendor code arrives as a second
 * extra. Confirming posts the claim through NetworkTask: doBackGround parses the JSON reply, then
 * onTaskComplete either shows the success panel or reports the failure. After a claim succeeds,
 * the okay button and the back button both set AppGuestMM.isCallApiOnManageWristband and return
 * RESULT_OK, so the screens that started this one finish in turn.
 */
package com.app.magicmoneyguest.activity.giftbit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmEmailForGiftCardActivity extends BaseActivity implements View.OnClickListener,
        AsyncTaskCompleteListener, NetworkKey {

    /**
     * Passed to the task as its last argument; it is the same value both callbacks switch on
     * through getRequestCode.
     */
    private static final int REQUEST_CLAIM_GIFT_BIT_CARD = 1;
    private ImageView imgClearEmail = null, imgBackground = null;
    private ClsMyWristbands clsMyWristbands;
    /**
     * Becomes true only after a successful claim; it makes back behave like the okay button
     * instead of a plain back.
     */
    private boolean isSuccessView;
    private EditText edtEmailID = null;
    private LinearLayout linGetEmail, linSuccess;
    /**
     * Index into AppGuestMM.myAllWristbandList, used both to read the wristband and to write the
     * updated object back after a claim.
     */
    private int position;
    /**
     * Vendor code picked on the vouchers screen, sent unchanged as the last claim parameter.
     */
    private String selectedVendorCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_email_gift_card);
        initControls();
    }

    private void initControls() {
        isSuccessView = false;
        Intent intent = getIntent();
        // Both extras must be present; the position must be a valid index in the shared wristband
        // list.
        position = intent.getExtras().getInt("my_wrist_band");
        selectedVendorCode = intent.getExtras().getString("selected_vendor_code");
        clsMyWristbands = AppGuestMM.myAllWristbandList.get(position);

        imgClearEmail = findViewById(R.id.imgClearEmail);
        imgClearEmail.setOnClickListener(this);
        // Shown from the start because the field is prefilled; the text watcher only changes the
        // icon's visibility after later edits.
        imgClearEmail.setVisibility(View.VISIBLE);

        Button btnConfirmEmail = findViewById(R.id.btnConfirmEmail);
        btnConfirmEmail.setOnClickListener(this);

        Button btnOkayGreat = findViewById(R.id.btnOkayGreat);
        btnOkayGreat.setOnClickListener(this);

        imgBackground = findViewById(R.id.imgBackground);
        linGetEmail = findViewById(R.id.linGetEmail);
        linSuccess = findViewById(R.id.linSuccess);

        edtEmailID = findViewById(R.id.edtEmailID);
        edtEmailID.setText(AppGuestMM.preferenceData.getValueFromKey(PreferenceData.EMAIL)+"");
        // Puts the cursor after the prefilled address so editing starts at its end.
        edtEmailID.setSelection(edtEmailID.getText().toString().length());
        edtEmailID.addTextChangedListener(new GenericTextWatcher(edtEmailID));
    }

    private void callClaimGiftCardWebService() {
        // The progress indicator opened here is cancelled in both branches of onTaskComplete.
        Utility.showProgress(null, this);
        NetworkTask claimGiftBitCardTask = new NetworkTask(this);
        claimGiftBitCardTask.setmCallback(this);
        claimGiftBitCardTask.setGet(false);
        NetworkParam networkParam = new NetworkParam();
        // Numeric IDs become strings through concatenation, and the email is trimmed exactly as
        // onClick trimmed it for validation.
        claimGiftBitCardTask.setRequest(networkParam.ClaimGiftBitCardParams(""+clsMyWristbands.getFairMasterID(),
                ""+clsMyWristbands.getID(), clsMyWristbands.getBandRFID(), edtEmailID.getText().toString().trim(),
                selectedVendorCode).toString());
        // Endpoint is the main URL followed by the claim path; the request code goes along as a
        // string.
        claimGiftBitCardTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl()
                + networkParam.getClaimGiftBitCard(), String.valueOf(REQUEST_CLAIM_GIFT_BIT_CARD));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse networkResponse) {
        ClsNetworkResponse clsNetworkResponse = null;
        // Only the claim request code is handled; any other code returns null.
        switch (networkResponse.getRequestCode()) {

            case REQUEST_CLAIM_GIFT_BIT_CARD:
                // A failed transport response is passed through unparsed, so its own message
                // reaches onTaskComplete.
                if (!networkResponse.isSuccess()) {
                    clsNetworkResponse = networkResponse;
                    break;
                }
                clsNetworkResponse = parsingClaimGiftBitCardResponse(networkResponse);
                break;
        }
        return clsNetworkResponse;
    }

    /**
     * Expects {"ClaimGiftBitCardResult":{"resultStatus":{"Status":n,"StatusMessage":s}}}; for
     * example Status 2 with StatusMessage "X" gives success false and display message "X". A
     * missing object makes getJSONObject throw, and the exception text becomes the message.
     */
    private ClsNetworkResponse parsingClaimGiftBitCardResponse(ClsNetworkResponse networkResponse) {
        ClsNetworkResponse clsNetworkResponse = networkResponse;
        if (clsNetworkResponse != null && clsNetworkResponse.getResult_String() != null) {
            try {
                String result = clsNetworkResponse.getResult_String();
                JSONObject jObjectResult = new JSONObject(result);
                JSONObject jsonObjectResult = jObjectResult.getJSONObject("ClaimGiftBitCardResult");
                JSONObject jo = jsonObjectResult.getJSONObject("resultStatus");
                // optInt gives 0 when Status is absent, so a reply without it counts as a failure.
                int status = jo.optInt("Status");
                if (status == 1) {
                    clsNetworkResponse.setSuccess(true);
                } else {
                    clsNetworkResponse.setDispMessage(jo.optString("StatusMessage"));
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
        } else {
            // Nothing to parse, so a fresh failed response carries the connection-problem string
            // instead.
            clsNetworkResponse = new ClsNetworkResponse();
            clsNetworkResponse.setSuccess(false);
            clsNetworkResponse.setDispMessage(getResources().getString(
                    R.string.problem_in_connection));
        }
        return clsNetworkResponse;
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse result) {
        if (result != null && result.isSuccess()) {
            switch (result.getRequestCode()) {
                case REQUEST_CLAIM_GIFT_BIT_CARD:
                    Utility.cancelProgress();
                    isSuccessView = true;
                    // The balance is set to zero locally and the same object is stored back at its
                    // index, so other screens reading the shared list see the change.
                    clsMyWristbands.setBalance(0.0);
                    AppGuestMM.myAllWristbandList.set(position, clsMyWristbands);
                    linGetEmail.setVisibility(View.GONE);
                    linSuccess.setVisibility(View.VISIBLE);
                    // The background image is shown only together with the success panel.
                    imgBackground.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            Utility.cancelProgress();
            String title = result.getDispMessage();
            // A prefix match decides between the dialog, which leaves this screen, and a toast,
            // which keeps the form open for another try.
            if(title.startsWith("Your wristband/card balance has changed")){
                showDialogAndMoveToManageActivity(result.getDispMessage());
            }else{
                Utility.toast(result.getDispMessage(), this);
            }

        }
    }

    /**
     * Not cancelable, so OK is the only way out; it then exits exactly like the okay button on the
     * success panel.
     */
    private void showDialogAndMoveToManageActivity(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AppGuestMM.isCallApiOnManageWristband = true;
                        setResult(RESULT_OK);
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // Once the success panel is showing, back sets the same flag and result as the okay
        // button.
        if (isSuccessView) {
            isSuccessView = false;
            AppGuestMM.isCallApiOnManageWristband = true;
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgClearEmail:
                edtEmailID.setText("");
                break;

            case R.id.btnConfirmEmail:
                // The empty check runs before the format check, so a blank field gets its own
                // message; a request is sent only when both pass.
                if (Utility.isEmpty(edtEmailID.getText().toString().trim())) {
                    Utility.toast(getString(R.string.please_enter_your_email), this);
                } else if (Utility.isValidEmail(edtEmailID.getText().toString().trim()) == false) {
                    Utility.toast(getString(R.string.please_enter_a_valid_email_address), this);
                } else {
                    callClaimGiftCardWebService();
                }
                break;

            case R.id.btnOkayGreat:
                AppGuestMM.isCallApiOnManageWristband = true;
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Shows the clear icon while the email field has text and hides it when the text becomes
     * empty; the switch on the view id means it acts only for edtEmailID.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable s) {
            String input = s.toString();
            switch (view.getId()) {
                case R.id.edtEmailID:
                    if (input.equals("")) {
                        imgClearEmail.setVisibility(View.GONE);
                    } else {
                        imgClearEmail.setVisibility(View.VISIBLE);
                    }
                    break;
            }

        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

    }
}
