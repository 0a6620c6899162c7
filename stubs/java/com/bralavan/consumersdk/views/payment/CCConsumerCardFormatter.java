// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): the card display options an app may hand to PaymentAccountsActivity. The app hands
// none, so it carries no option.
package com.bralavan.consumersdk.views.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class CCConsumerCardFormatter implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CCConsumerCardFormatter> CREATOR = new Creator<CCConsumerCardFormatter>() {
        @Override
        public CCConsumerCardFormatter createFromParcel(Parcel source) {
            return new CCConsumerCardFormatter();
        }

        @Override
        public CCConsumerCardFormatter[] newArray(int size) {
            return new CCConsumerCardFormatter[size];
        }
    };
}
