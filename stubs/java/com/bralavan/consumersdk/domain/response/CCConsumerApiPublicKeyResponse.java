// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): the tokenising service's public key, as ConsumerSdkLogger logs it.
package com.bralavan.consumersdk.domain.response;

public class CCConsumerApiPublicKeyResponse {

    private final String publicKey;

    public CCConsumerApiPublicKeyResponse(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPublicKey() {
        return publicKey;
    }
}
