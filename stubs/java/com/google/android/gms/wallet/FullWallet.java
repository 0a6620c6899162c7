// Stand-in for Google Play services' wallet FullWallet (the old Android Pay API; its UI is off in
// this app): an inert stand-in that holds nothing and parcels as nothing.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class FullWallet implements Parcelable {

    public String getGoogleTransactionId() {
        return null;
    }

    public String getMerchantTransactionId() {
        return null;
    }

    public String getEmail() {
        return null;
    }

    public String[] getPaymentDescriptions() {
        return null;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return null;
    }

    public static final Creator<FullWallet> CREATOR = new Creator<FullWallet>() {
        @Override
        public FullWallet createFromParcel(Parcel in) {
            return new FullWallet();
        }

        @Override
        public FullWallet[] newArray(int size) {
            return new FullWallet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
