// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): the bridge's answer to deleteCustomerAccount.
package com.bralavan.consumersdk.domain.response;

public class CCConsumerApiBridgeDeleteAccountResponse extends CCConsumerApiBridgeResponse {
}
