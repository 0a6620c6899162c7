// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): the Android Pay token a payment screen may return. The stand-in has no Android Pay, so
// none is ever made; the app's screens only look for it.
package com.bralavan.consumersdk.domain.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CCConsumerApiAndroidPayTokenResponse implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CCConsumerApiAndroidPayTokenResponse> CREATOR = new Creator<CCConsumerApiAndroidPayTokenResponse>() {
        @Override
        public CCConsumerApiAndroidPayTokenResponse createFromParcel(Parcel source) {
            return new CCConsumerApiAndroidPayTokenResponse();
        }

        @Override
        public CCConsumerApiAndroidPayTokenResponse[] newArray(int size) {
            return new CCConsumerApiAndroidPayTokenResponse[size];
        }
    };
}
