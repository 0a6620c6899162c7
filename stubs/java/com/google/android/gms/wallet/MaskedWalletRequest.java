// Stand-in for Google Play services' wallet MaskedWalletRequest (the old Android Pay API; its UI
// is off in this app): an inert stand-in that holds nothing.
package com.google.android.gms.wallet;

import java.util.ArrayList;

public final class MaskedWalletRequest {

    public boolean allowDebitCard() {
        return false;
    }

    public boolean allowPrepaidCard() {
        return false;
    }

    public ArrayList<Integer> getAllowedCardNetworks() {
        return null;
    }

    public Cart getCart() {
        return null;
    }

    public String getCurrencyCode() {
        return null;
    }

    public String getEstimatedTotalPrice() {
        return null;
    }

    public String getMerchantName() {
        return null;
    }

    public String getMerchantTransactionId() {
        return null;
    }

    public PaymentMethodTokenizationParameters getPaymentMethodTokenizationParameters() {
        return null;
    }

    public int getVersionCode() {
        return 0;
    }

    public boolean isPhoneNumberRequired() {
        return false;
    }
}
