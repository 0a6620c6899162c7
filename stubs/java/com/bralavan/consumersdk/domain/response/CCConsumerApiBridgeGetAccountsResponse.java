// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): the bridge's answer to getAccounts.
package com.bralavan.consumersdk.domain.response;

import com.bralavan.consumersdk.domain.CCConsumerAccount;

import java.util.ArrayList;

public class CCConsumerApiBridgeGetAccountsResponse extends CCConsumerApiBridgeResponse {

    private ArrayList<CCConsumerAccount> ccConsumerAccounts = new ArrayList<>();

    public ArrayList<CCConsumerAccount> getCCConsumerAccounts() {
        return ccConsumerAccounts;
    }

    public void setCCConsumerAccounts(ArrayList<CCConsumerAccount> ccConsumerAccounts) {
        this.ccConsumerAccounts = ccConsumerAccounts;
    }
}
