// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): its entry point, which hands out the API object.
package com.bralavan.consumersdk;

public class CCConsumer {

    private static CCConsumer ccConsumer;

    private final CCConsumerApi api = new CCConsumerApi();

    private CCConsumer() {
    }

    public static CCConsumer getInstance() {
        if (ccConsumer == null) {
            ccConsumer = new CCConsumer();
        }
        return ccConsumer;
    }

    public CCConsumerApi getApi() {
        return api;
    }
}
