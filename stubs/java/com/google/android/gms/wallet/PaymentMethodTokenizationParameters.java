// Stand-in for Google Play services' wallet PaymentMethodTokenizationParameters (the old Android
// Pay API; its UI is off in this app): an inert stand-in with no parameters.
package com.google.android.gms.wallet;

import android.os.Bundle;

public final class PaymentMethodTokenizationParameters {

    public int getPaymentMethodTokenizationType() {
        return 0;
    }

    public Bundle getParameters() {
        return new Bundle();
    }

    public int getVersionCode() {
        return 0;
    }
}
