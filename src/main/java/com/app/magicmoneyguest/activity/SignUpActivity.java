/*
 * Checks four fields in a fixed order. When all pass, it sends a CreateAccount request through
 * SocialLoginActivity.callLoginWebService, so the reply is parsed under CREATE_ACCOUNT_RESULT and
 * routed exactly like a login. Clicks other than the clear icons and the join button go to the
 * parent, which handles the Facebook and Google icons. One text watcher per field shows or hides
 * that field's clear icon.
 */
package com.app.magicmoneyguest.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.utilities.Utility;

/**
 * Create an account with name, e-mail and password, or join with Facebook or Google as on
 * JoinNowActivity. The new account's session is stored and the user is routed as after a login.
 */
public class SignUpActivity extends SocialLoginActivity {

    private EditText edtFullName = null;
    private EditText edtEmail = null;
    private EditText edtPassword = null;
    private EditText edtConfirmPassword = null;
    private ImageView imgClearFullName = null;
    private ImageView imgClearEmail = null;
    private ImageView imgClearPassword = null;
    private ImageView imgClearConfirmPassword = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_up);

        initControls();
    }

    private void initControls() {
        edtFullName = findViewById(R.id.edtFullName);
        edtFullName.addTextChangedListener(new GenericTextWatcher(edtFullName));
        edtEmail = findViewById(R.id.edtEmail);
        edtEmail.addTextChangedListener(new GenericTextWatcher(edtEmail));
        edtPassword = findViewById(R.id.edtPassword);
        edtPassword.addTextChangedListener(new GenericTextWatcher(edtPassword));
        edtConfirmPassword = findViewById(R.id.edtConfirmPassword);
        edtConfirmPassword.addTextChangedListener(new GenericTextWatcher(edtConfirmPassword));
        imgClearFullName = findViewById(R.id.imgClearFullName);
        imgClearFullName.setOnClickListener(this);
        imgClearEmail = findViewById(R.id.imgClearEmail);
        imgClearEmail.setOnClickListener(this);
        imgClearPassword = findViewById(R.id.imgClearPassword);
        imgClearPassword.setOnClickListener(this);
        imgClearConfirmPassword = findViewById(R.id.imgClearConfirmPassword);
        imgClearConfirmPassword.setOnClickListener(this);
        Button btnJoinNow = findViewById(R.id.btnJoinNow);
        btnJoinNow.setOnClickListener(this);
        // This needs the layout to be set first, because it looks up the social login icons in it.
        initSocialLogin();
    }

    private void callCreateAccountWebService() {
        NetworkParam objParam = new NetworkParam();
        // The name and e-mail are trimmed but the password is sent as typed; the confirmation
        // field is only compared on the device and is never sent.
        callLoginWebService(objParam.getCreateAccount(), objParam.createAccountParams(edtFullName.getText().toString().trim(), edtEmail.getText().toString().trim(), edtPassword.getText().toString(), "", Utility.getVersionName(this)), CREATE_ACCOUNT_RESULT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgClearFullName:
                edtFullName.setText("");
                break;
            case R.id.imgClearEmail:
                edtEmail.setText("");
                break;
            case R.id.imgClearPassword:
                edtPassword.setText("");
                break;
            case R.id.imgClearConfirmPassword:
                edtConfirmPassword.setText("");
                break;
            case R.id.btnJoinNow:
                // The checks stop at the first failure, so each tap shows one message. The order
                // is: name, e-mail present, e-mail format, password present, password length,
                // confirmation present, and passwords equal.
                if (Utility.isEmpty(edtFullName.getText().toString().trim())) {
                    Utility.toast(getString(R.string.please_enter_your_full_name), this);
                } else if (Utility.isEmpty(edtEmail.getText().toString().trim())) {
                    Utility.toast(getString(R.string.please_enter_your_email), this);
                } else if (!Utility.isValidEmail(edtEmail.getText().toString().trim())) {
                    Utility.toast(getString(R.string.please_enter_a_valid_email_address), this);
                } else if (Utility.isEmpty(edtPassword.getText().toString())) {
                    Utility.toast(getString(R.string.please_enter_your_password), this);
                } else if (edtPassword.getText().toString().length() < 6) {
                    Utility.toast(getString(R.string.password_minimum_six_characters), this);
                } else if (Utility.isEmpty(edtConfirmPassword.getText().toString())) {
                    Utility.toast(getString(R.string.please_confirm_your_password), this);
                } else if (!edtPassword.getText().toString().equals(edtConfirmPassword.getText().toString())) {
                    Utility.toast(getString(R.string.password_do_not_match), this);
                } else {
                    callCreateAccountWebService();
                }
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
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            // Only the empty string hides the icon, so whitespace alone still shows it.
            int visibility = editable.toString().equals("") ? View.GONE : View.VISIBLE;
            switch (view.getId()) {
                case R.id.edtFullName:
                    imgClearFullName.setVisibility(visibility);
                    break;
                case R.id.edtEmail:
                    imgClearEmail.setVisibility(visibility);
                    break;
                case R.id.edtPassword:
                    imgClearPassword.setVisibility(visibility);
                    break;
                case R.id.edtConfirmPassword:
                    imgClearConfirmPassword.setVisibility(visibility);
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
