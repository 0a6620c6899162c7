// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): the bridge's answer to saveAccountToCustomer, with the account it kept.
package com.bralavan.consumersdk.domain.response;

import com.bralavan.consumersdk.domain.CCConsumerAccount;

public class CCConsumerApiBridgeSaveAccountResponse extends CCConsumerApiBridgeResponse {

    private CCConsumerAccount ccConsumerAccount;

    public void setCCConsumerAccount(CCConsumerAccount ccConsumerAccount) {
        this.ccConsumerAccount = ccConsumerAccount;
    }
}
