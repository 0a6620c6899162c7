// Stand-in for Google Play services' wallet MaskedWallet (the old Android Pay API; its UI is off
// in this app): an inert stand-in that holds nothing and parcels as nothing.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class MaskedWallet implements Parcelable {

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

    public static final Creator<MaskedWallet> CREATOR = new Creator<MaskedWallet>() {
        @Override
        public MaskedWallet createFromParcel(Parcel in) {
            return new MaskedWallet();
        }

        @Override
        public MaskedWallet[] newArray(int size) {
            return new MaskedWallet[size];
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
