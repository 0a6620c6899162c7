// Stand-in for Google Play services' wallet Cart (the old Android Pay API; its UI is off in this
// app): an inert stand-in that holds nothing and parcels as nothing.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class Cart implements Parcelable {

    public int getVersionCode() {
        return 0;
    }

    public List<LineItem> getLineItems() {
        return null;
    }

    public String getTotalPrice() {
        return null;
    }

    public String getCurrencyCode() {
        return null;
    }

    public static final Creator<Cart> CREATOR = new Creator<Cart>() {
        @Override
        public Cart createFromParcel(Parcel in) {
            return new Cart();
        }

        @Override
        public Cart[] newArray(int size) {
            return new Cart[size];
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
