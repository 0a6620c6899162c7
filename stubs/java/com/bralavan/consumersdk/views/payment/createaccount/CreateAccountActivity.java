// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): the add-card screen. It tokenises the card on the device (CCConsumerApi) and hands the
// account, which keeps the token and never the number, to the app's bridge.
package com.bralavan.consumersdk.views.payment.createaccount;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bralavan.ccconsumersdk.R;
import com.bralavan.consumersdk.CCConsumer;
import com.bralavan.consumersdk.domain.CCConsumerAccount;
import com.bralavan.consumersdk.enums.CCConsumerCardIssuer;
import com.bralavan.consumersdk.views.payment.AccountFormActivity;
import com.bralavan.consumersdk.views.payment.PaymentSdk;

public class CreateAccountActivity extends AccountFormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);
        findViewById(R.id.button_save_account).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveAccount();
            }
        });
    }

    private void saveAccount() {
        EditText cardNumberText = (EditText) findViewById(R.id.edit_text_card_number);
        String cardNumber = cardNumberText.getText().toString().replaceAll("[\\s-]", "");
        if (!isValidCardNumber(cardNumber)) {
            cardNumberText.setError(getString(R.string.create_account_invalid_card_number_text));
            return;
        }
        CCConsumerAccount account = new CCConsumerAccount();
        if (!readAccount(account)) {
            return;
        }
        account.setAccountType(CCConsumerCardIssuer.fromCardNumber(cardNumber));
        account.setToken(CCConsumer.getInstance().getApi().generateAccountToken(cardNumber));

        showProgressDialog();
        PaymentSdk.getInstance().getApiBridge().saveAccountToCustomer(account, saveCallbacks);
    }

    /**
     * 12 to 19 digits that pass the Luhn check.
     */
    private static boolean isValidCardNumber(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
