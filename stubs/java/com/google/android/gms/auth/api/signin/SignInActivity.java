// Stand-in for Google's sign-in screen (Google sign-in is a sign-in service, not rebuilt): a plain
// form, built in code, where the user gives the account (id, name, e-mail). "Sign in" returns it,
// with an ID token made here when the options asked for one; "Cancel" or back returns none.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.UUID;

public class SignInActivity extends Activity {
    static final String EXTRA_REQUEST_EMAIL = "request_email";
    static final String EXTRA_SERVER_CLIENT_ID = "server_client_id";
    static final String EXTRA_ID = "id";
    static final String EXTRA_DISPLAY_NAME = "display_name";
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_ID_TOKEN = "id_token";

    private LinearLayout form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setText("Sign in with Google");
        title.setTextSize(22);
        form.addView(title);
        final EditText id = addField("id", "Account id", InputType.TYPE_CLASS_TEXT);
        final EditText name = addField("name", "Name", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        final EditText email = addField("email", "E-mail", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        addButton("sign_in", "Sign in").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(EXTRA_ID, id.getText().toString().trim());
                data.putExtra(EXTRA_DISPLAY_NAME, name.getText().toString().trim());
                if (getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false)) {
                    data.putExtra(EXTRA_EMAIL, email.getText().toString().trim());
                }
                if (getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID) != null) {
                    // The token is a random UUID made here, where Google issues a signed JWT ID
                    // token, so it cannot pass a server's Google token verification.
                    data.putExtra(EXTRA_ID_TOKEN, UUID.randomUUID().toString());
                }
                setResult(RESULT_OK, data);
                finish();
            }
        });
        addButton("cancel", "Cancel").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        setContentView(form);
    }

    private EditText addField(String tag, String hint, int inputType) {
        EditText field = new EditText(this);
        field.setTag(tag);
        field.setHint(hint);
        field.setInputType(inputType);
        form.addView(field);
        return field;
    }

    private Button addButton(String tag, String text) {
        Button button = new Button(this);
        button.setTag(tag);
        button.setText(text);
        form.addView(button);
        return button;
    }
}
