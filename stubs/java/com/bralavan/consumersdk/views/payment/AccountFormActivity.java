// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): what the add-card and edit-card screens share: the expiry and billing fields, and the
// bridge's answer, which closes the screen or shows the error.
package com.bralavan.consumersdk.views.payment;

import android.content.Context;
import android.widget.EditText;

import com.bralavan.ccconsumersdk.R;
import com.bralavan.consumersdk.CCConsumerApiBridgeCallbacks;
import com.bralavan.consumersdk.androidpay.CCConsumerAndroidPayActivity;
import com.bralavan.consumersdk.domain.CCConsumerAccount;
import com.bralavan.consumersdk.domain.response.CCConsumerApiBridgeResponse;

import java.util.Calendar;

public abstract class AccountFormActivity extends CCConsumerAndroidPayActivity {

    /**
     * Hides the progress dialog; on success the screen closes with RESULT_OK, else the error
     * is shown and the form stays.
     */
    protected final CCConsumerApiBridgeCallbacks saveCallbacks = new CCConsumerApiBridgeCallbacks() {

        @Override
        public void onApiResponse(CCConsumerApiBridgeResponse response) {
            hideProgressDialog();
            if (response.getCCConsumerError() != null) {
                showAlertDialog(R.string.error, response.getCCConsumerError().getResponseMessage());
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    };

    /**
     * "VISA •••• 1111": the issuer and the last four digits of the card's token.
     */
    public static String describeCard(Context context, CCConsumerAccount account) {
        String token = account.getToken() == null ? "" : account.getToken();
        return context.getString(R.string.accounts_card_number_format, account.getAccountType(),
                token.substring(Math.max(0, token.length() - 4)));
    }

    /**
     * MMYY as MM/YY; any other value as it is.
     */
    public static String formatExpirationDate(String expirationDate) {
        if (expirationDate != null && expirationDate.matches("\\d{4}")) {
            return expirationDate.substring(0, 2) + "/" + expirationDate.substring(2);
        }
        return expirationDate;
    }

    protected void showAccount(CCConsumerAccount account) {
        setFieldText(R.id.edit_text_expiration_date, formatExpirationDate(account.getExpirationDate()));
        setFieldText(R.id.edit_text_name, account.getName());
        setFieldText(R.id.edit_text_address, account.getAddress());
        setFieldText(R.id.edit_text_city, account.getCity());
        setFieldText(R.id.edit_text_region, account.getRegion());
        setFieldText(R.id.edit_text_postal_code, account.getPostalCode());
        setFieldText(R.id.edit_text_country, account.getCountry());
        setFieldText(R.id.edit_text_email, account.getEmail());
        setFieldText(R.id.edit_text_phone, account.getPhone());
    }

    /**
     * Copies the form into the account. False, with the error on the field, when the expiry is
     * not a month (MM/YY) that has not passed yet; the other fields are optional.
     */
    protected boolean readAccount(CCConsumerAccount account) {
        String expirationDate = fieldText(R.id.edit_text_expiration_date).replaceAll("\\D", "");
        if (!isValidExpirationDate(expirationDate)) {
            ((EditText) findViewById(R.id.edit_text_expiration_date)).setError(getString(R.string.create_account_invalid_expiration_text));
            return false;
        }
        account.setExpirationDate(expirationDate);
        account.setName(fieldText(R.id.edit_text_name));
        account.setAddress(fieldText(R.id.edit_text_address));
        account.setCity(fieldText(R.id.edit_text_city));
        account.setRegion(fieldText(R.id.edit_text_region));
        account.setPostalCode(fieldText(R.id.edit_text_postal_code));
        account.setCountry(fieldText(R.id.edit_text_country));
        account.setEmail(fieldText(R.id.edit_text_email));
        account.setPhone(fieldText(R.id.edit_text_phone));
        return true;
    }

    private static boolean isValidExpirationDate(String mmyy) {
        if (!mmyy.matches("\\d{4}")) {
            return false;
        }
        int month = Integer.parseInt(mmyy.substring(0, 2));
        int year = 2000 + Integer.parseInt(mmyy.substring(2));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return month >= 1 && month <= 12
                && (year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1));
    }

    private String fieldText(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void setFieldText(int id, String text) {
        ((EditText) findViewById(id)).setText(text);
    }
}
