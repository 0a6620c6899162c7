// Stand-in for Google Play services' wallet PaymentMethodToken (the old Android Pay API; its UI
// is off in this app): an inert stand-in that holds no token.
package com.google.android.gms.wallet;

public final class PaymentMethodToken {

    public String getToken() {
        return null;
    }
}
