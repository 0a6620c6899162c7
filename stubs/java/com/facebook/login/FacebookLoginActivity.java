// Stand-in for Facebook's login screen (Facebook login is a sign-in service, not rebuilt): a plain
// form, built in code, where the user gives the profile (id, first and last name, e-mail) and
// whether the e-mail is shared. "Log in" returns the profile and the permissions granted;
// "Cancel" or back returns none.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Nothing typed here is checked: any id, names and e-mail come back as the profile, and a blank
 * form still returns RESULT_OK. Facebook's own login, unlike this stub, makes the user sign in to
 * a Facebook account with that account's credentials.
 */
public class FacebookLoginActivity extends Activity {
    static final String EXTRA_REQUESTED = "requested_permissions";
    static final String EXTRA_GRANTED = "granted_permissions";
    static final String EXTRA_PROFILE = "profile";

    private LinearLayout form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> requested = getIntent().getStringArrayListExtra(EXTRA_REQUESTED);
        form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setText("Log in with Facebook");
        title.setTextSize(22);
        form.addView(title);
        final EditText id = addField("id", "User id", InputType.TYPE_CLASS_TEXT);
        final EditText firstName = addField("first_name", "First name", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        final EditText lastName = addField("last_name", "Last name", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        final EditText email = addField("email", "E-mail", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        final CheckBox shareEmail = new CheckBox(this);
        shareEmail.setTag("share_email");
        shareEmail.setText("Share my e-mail address");
        shareEmail.setChecked(true);
        shareEmail.setVisibility(requested != null && requested.contains("email") ? View.VISIBLE : View.GONE);
        form.addView(shareEmail);
        addButton("log_in", "Log in").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> granted = new ArrayList<>();
                JSONObject profile = new JSONObject();
                try {
                    profile.put("id", id.getText().toString().trim());
                    profile.put("first_name", firstName.getText().toString().trim());
                    profile.put("last_name", lastName.getText().toString().trim());
                    profile.put("name", (firstName.getText().toString().trim() + " " + lastName.getText().toString().trim()).trim());
                    if (requested != null) {
                        for (String permission : requested) {
                            if (!permission.equals("email") || shareEmail.isChecked()) {
                                granted.add(permission);
                            }
                        }
                    }
                    if (granted.contains("email")) {
                        profile.put("email", email.getText().toString().trim());
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                Intent data = new Intent();
                data.putStringArrayListExtra(EXTRA_GRANTED, granted);
                data.putExtra(EXTRA_PROFILE, profile.toString());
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
