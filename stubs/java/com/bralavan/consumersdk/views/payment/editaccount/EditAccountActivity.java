// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): the edit-card screen. The card (its token) stays; expiry, billing fields and the
// default choice change, and the account goes to the app's bridge.
package com.bralavan.consumersdk.views.payment.editaccount;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bralavan.ccconsumersdk.R;
import com.bralavan.consumersdk.domain.CCConsumerAccount;
import com.bralavan.consumersdk.views.payment.AccountFormActivity;
import com.bralavan.consumersdk.views.payment.PaymentSdk;

public class EditAccountActivity extends AccountFormActivity {

    private CCConsumerAccount account;
    private CheckBox defaultAccountCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_account);
        account = getIntent().getParcelableExtra("account_edit_key");

        ((TextView) findViewById(R.id.text_view_card_number)).setText(describeCard(this, account));
        // The default card stays the default until another card is made the default.
        defaultAccountCheckBox = (CheckBox) findViewById(R.id.check_box_default_account);
        defaultAccountCheckBox.setChecked(account.isDefaultAccount());
        defaultAccountCheckBox.setEnabled(!account.isDefaultAccount());
        if (savedInstanceState == null) {
            showAccount(account);
        }

        findViewById(R.id.button_save_account).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (readAccount(account)) {
                    account.setDefaultAccount(defaultAccountCheckBox.isChecked());
                    showProgressDialog();
                    PaymentSdk.getInstance().getApiBridge().updateAccount(account, saveCallbacks);
                }
            }
        });
    }
}
