// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): holds, for the SDK's screens, the bridge the app handed to PaymentAccountsActivity.
package com.bralavan.consumersdk.views.payment;

import com.bralavan.consumersdk.CCConsumerApiBridge;

public class PaymentSdk {

    private static PaymentSdk paymentSdk;

    private CCConsumerApiBridge apiBridge;
    private CCConsumerCardFormatter cardFormatter;

    private PaymentSdk() {
    }

    public static PaymentSdk getInstance() {
        if (paymentSdk == null) {
            paymentSdk = new PaymentSdk();
        }
        return paymentSdk;
    }

    public CCConsumerApiBridge getApiBridge() {
        return apiBridge;
    }

    public void setApiBridge(CCConsumerApiBridge apiBridge) {
        this.apiBridge = apiBridge;
    }

    public void setCardFormatter(CCConsumerCardFormatter cardFormatter) {
        this.cardFormatter = cardFormatter;
    }
}
