// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): what a CCConsumerApiBridge answers; an error when the call failed.
package com.bralavan.consumersdk.domain.response;

import com.bralavan.consumersdk.domain.CCConsumerError;

public abstract class CCConsumerApiBridgeResponse {

    private CCConsumerError ccConsumerError;

    /**
     * Null when the call succeeded.
     */
    public CCConsumerError getCCConsumerError() {
        return ccConsumerError;
    }

    public void setCCConsumerError(CCConsumerError ccConsumerError) {
        this.ccConsumerError = ccConsumerError;
    }
}
