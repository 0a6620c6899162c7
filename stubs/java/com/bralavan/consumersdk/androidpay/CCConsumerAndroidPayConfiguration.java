// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): the Android Pay settings. The stand-in has no Android Pay: its UI is always off.
package com.bralavan.consumersdk.androidpay;

public class CCConsumerAndroidPayConfiguration {

    private static CCConsumerAndroidPayConfiguration configuration;

    private String merchantTransactionId;

    private CCConsumerAndroidPayConfiguration() {
    }

    public static CCConsumerAndroidPayConfiguration getInstance() {
        if (configuration == null) {
            configuration = new CCConsumerAndroidPayConfiguration();
        }
        return configuration;
    }

    /**
     * Always false, so the SDK's screens offer the saved cards only.
     */
    public boolean isAndroidPayUiEnabled() {
        return false;
    }

    public void setMerchantTransactionId(String merchantTransactionId) {
        this.merchantTransactionId = merchantTransactionId;
    }
}
