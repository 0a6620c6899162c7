// Stand-in for Google Play services' wallet FullWalletRequest (the old Android Pay API; its UI
// is off in this app): an inert stand-in that holds nothing.
package com.google.android.gms.wallet;

public final class FullWalletRequest {

    public String getGoogleTransactionId() {
        return null;
    }

    public String getMerchantTransactionId() {
        return null;
    }

    public Cart getCart() {
        return null;
    }

    public int getVersionCode() {
        return 0;
    }
}
