/*
 * Collects an email address and asks the server to send a password reset for it. The reset button
 * checks the trimmed text, first for being non-empty and then for format, before posting it
 * through a NetworkTask. doBackGround passes a successful response to the parser, which reads
 * ForgotPasswordResult.resultStatus and turns Status 1 into success with the server's
 * StatusMessage. onTaskComplete closes the progress dialog, toasts the message in both outcomes
 * and closes the screen only on success. A text watcher on the email field shows the clear icon
 * only while the field holds text.
 */
package com.app.magicmoneyguest.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener, NetworkKey, AsyncTaskCompleteListener {
    /**
     * Sent as the second execute argument and matched in doBackGround and onTaskComplete to
     * recognise this screen's only request.
     */
    private static final int REQUEST_FORGOT_PASSWORD = 1;
    /**
     * These views are looked up once in initControls and read later by the click handler and the
     * watcher, so initControls must run after setContentView.
     */
    private EditText edtEmail = null;
    private ImageView imgClearEmail = null;
    private Button btnResetPassword = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_password);

        initControls();
    }

    private void initControls() {
        edtEmail = findViewById(R.id.edtEmail);
        // The watcher is given the field itself so that afterTextChanged can switch on its id.
        edtEmail.addTextChangedListener(new GenericTextWatcher(edtEmail));
        imgClearEmail = findViewById(R.id.imgClearEmail);
        imgClearEmail.setOnClickListener(this);
        btnResetPassword = findViewById(R.id.btnResetPassword);
        btnResetPassword.setOnClickListener(this);
    }

    /**
     * The progress dialog opened here is closed only in onTaskComplete. The trimmed email, the
     * same value that was validated, becomes the non-GET request body sent to the main URL plus
     * the forgot-password path.
     */
    private void callForgotPasswordWebService() {
        Utility.showProgress(null, this);

        NetworkTask obj = new NetworkTask(this);
        obj.setmCallback(this);
        obj.setGet(false);

        NetworkParam objParam = new NetworkParam();
        obj.setRequest(objParam.forgotPasswordParams(edtEmail.getText().toString().trim()).toString());
        obj.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objParam.getMainUrl() + objParam.getForgotPassword(), String.valueOf(REQUEST_FORGOT_PASSWORD));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse objResponse) {
        // Responses with any other code return null, which onTaskComplete handles as a failure
        // without a toast.
        if (objResponse.getRequestCode() == REQUEST_FORGOT_PASSWORD) {
            if (objResponse.isSuccess()) {
                return parsingForgotPasswordResponse(objResponse);
            } else {
                return objResponse;
            }
        }
        return null;
    }

    /**
     * Reads ForgotPasswordResult, then resultStatus. Status is read with optInt, so a missing
     * Status counts as 0 and fails. For example, {"Status":1,"StatusMessage":"Sent"} gives success
     * with "Sent" as the toast. A missing ForgotPasswordResult or resultStatus object throws
     * JSONException, and its text becomes the message.
     */
    private ClsNetworkResponse parsingForgotPasswordResponse(ClsNetworkResponse objResponse) {
        if (objResponse != null && objResponse.getResult_String() != null) {
            try {
                JSONObject jsonObjectFull = new JSONObject(objResponse.getResult_String());
                JSONObject jsonObjectData = jsonObjectFull.getJSONObject("ForgotPasswordResult");
                JSONObject jsonObjectResultStatus = jsonObjectData.getJSONObject("resultStatus");
                if (jsonObjectResultStatus.optInt("Status") == 1) {
                    objResponse.setDispMessage(jsonObjectResultStatus.optString("StatusMessage"));
                    objResponse.setSuccess(true);
                } else {
                    objResponse.setDispMessage(jsonObjectResultStatus.optString("StatusMessage"));
                    objResponse.setSuccess(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                objResponse.setDispMessage(e.toString());
                objResponse.setSuccess(false);
            } catch (Exception e) {
                e.printStackTrace();
                objResponse.setDispMessage(e.toString());
                objResponse.setSuccess(false);
            }
        } else {
            // A null response or null body becomes a new failed response that carries the
            // connection-problem text.
            objResponse = new ClsNetworkResponse();
            objResponse.setSuccess(false);
            objResponse.setDispMessage(getResources().getString(R.string.problem_in_connection));
        }
        return objResponse;
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse objResponse) {
        if (objResponse != null && objResponse.isSuccess()) {
            // On success the server's message is toasted and finish() returns to the previous
            // screen; on failure the screen stays open so the address can be corrected.
            if (objResponse.getRequestCode() == REQUEST_FORGOT_PASSWORD) {
                Utility.cancelProgress();
                Utility.toast(objResponse.getDispMessage(), this);
                finish();
            }
        } else {
            Utility.cancelProgress();
            if (objResponse != null) {
                Utility.toast(objResponse.getDispMessage(), this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgClearUsername:
                edtEmail.setText("");
                break;
            // Emptying the field fires afterTextChanged, which hides the clear icon again.
            case R.id.imgClearEmail:
                edtEmail.setText("");
                break;
            case R.id.btnResetPassword:
                // Emptiness is checked before format so that each case gets its own message, and
                // no request is sent unless both checks pass.
                if (Utility.isEmpty(edtEmail.getText().toString().trim())) {
                    Utility.toast(getString(R.string.please_enter_your_email), this);
                } else if (!Utility.isValidEmail(edtEmail.getText().toString().trim())) {
                    Utility.toast(getString(R.string.please_enter_a_valid_email_address), this);
                } else {
                    callForgotPasswordWebService();
                }
                break;
        }
    }

    /**
     * Keeps the clear icon's visibility in step with the email field's text; only afterTextChanged
     * does any work, and only for the edtEmail id.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {
                case R.id.edtEmail:
                    // GONE rather than INVISIBLE, so the icon takes up no space while the field is
                    // empty.
                    if (text.equals("")) {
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

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    }
}
