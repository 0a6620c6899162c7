// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): how a CCConsumerApiBridge answers the SDK's screens.
package com.bralavan.consumersdk;

import com.bralavan.consumersdk.domain.response.CCConsumerApiBridgeResponse;

public interface CCConsumerApiBridgeCallbacks {

    void onApiResponse(CCConsumerApiBridgeResponse response);
}
