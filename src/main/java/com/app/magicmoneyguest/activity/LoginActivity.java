/*
 * Collects an e-mail and password, checks them on the device, and passes a Login request to
 * SocialLoginActivity.callLoginWebService. The parent parses the reply under LOGIN_RESULT and
 * chooses the next screen. The Facebook and Google icons, and any click this screen does not
 * handle itself, go to the parent's onClick. A text watcher on each field shows that field's clear
 * icon while it holds text.
 */
package com.app.magicmoneyguest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.utilities.Utility;

/**
 * Log in with e-mail and password, or with Facebook or Google as on JoinNowActivity. The server's
 * session is stored and the user is routed as after any login.
 */
public class LoginActivity extends SocialLoginActivity {

    private EditText edtUsername = null;
    private EditText edtPassword = null;
    private ImageView imgClearUsername = null;
    private ImageView imgClearPassword = null;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_log_in);

        initControls();
    }

    private void initControls() {
        edtUsername = findViewById(R.id.edtUsername);
        edtUsername.addTextChangedListener(new GenericTextWatcher(edtUsername));
        edtPassword = findViewById(R.id.edtPassword);
        edtPassword.addTextChangedListener(new GenericTextWatcher(edtPassword));
        imgClearUsername = findViewById(R.id.imgClearUsername);
        imgClearUsername.setOnClickListener(this);
        imgClearPassword = findViewById(R.id.imgClearPassword);
        imgClearPassword.setOnClickListener(this);
        Button btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);
        TextView txtForgotPassword = findViewById(R.id.txtForgotPassword);
        txtForgotPassword.setOnClickListener(this);
        // initSocialLogin finds imgFbLogin and imgGoogleLogin in the layout, so it must run after
        // setContentView; it also builds the Google client that the Google icon uses.
        initSocialLogin();
    }

    private void callLoginWebService() {
        NetworkParam objParam = new NetworkParam();
        // The e-mail is trimmed but the password is sent exactly as typed, so leading or trailing
        // spaces count as part of it; LOGIN_RESULT tells the shared parser which key of the reply
        // to read.
        callLoginWebService(objParam.getLogin(), objParam.loginRequestParams(edtUsername.getText().toString().trim(), edtPassword.getText().toString(), "", Utility.getVersionName(this)), LOGIN_RESULT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgClearUsername:
                edtUsername.setText("");
                break;
            case R.id.imgClearPassword:
                edtPassword.setText("");
                break;
            case R.id.btnLogin:
                // The checks run in order and stop at the first failure, so each tap shows only
                // one message; for example, an empty e-mail with an empty password reports only
                // the missing e-mail.
                if (Utility.isEmpty(edtUsername.getText().toString().trim())) {
                    Utility.toast(getString(R.string.please_enter_your_email), this);
                } else if (!Utility.isValidEmail(edtUsername.getText().toString().trim())) {
                    Utility.toast(getString(R.string.please_enter_a_valid_email_address), this);
                } else if (Utility.isEmpty(edtPassword.getText().toString())) {
                    Utility.toast(getString(R.string.please_enter_your_password), this);
                } else {
                    callLoginWebService();
                }
                break;
            case R.id.txtForgotPassword:
                intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                startActivity(intent);
                break;
            // The Facebook and Google icons reach SocialLoginActivity.onClick through this branch.
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Shows each field's clear icon while the field holds text.
     */
    private class GenericTextWatcher implements TextWatcher {
        /**
         * The field this watcher serves; its id picks which clear icon to toggle.
         */
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            // Only the empty string hides the icon, so a field holding a single space still shows
            // its clear icon.
            int visibility = editable.toString().equals("") ? View.GONE : View.VISIBLE;
            switch (view.getId()) {
                case R.id.edtUsername:
                    imgClearUsername.setVisibility(visibility);
                    break;
                case R.id.edtPassword:
                    imgClearPassword.setVisibility(visibility);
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
