// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): the bridge the app implements to keep the customer's cards on its own server. The SDK's
// screens call it through PaymentSdk.
package com.bralavan.consumersdk;

import com.bralavan.consumersdk.domain.CCConsumerAccount;

public interface CCConsumerApiBridge {

    /**
     * Answers with a CCConsumerApiBridgeGetAccountsResponse.
     */
    void getAccounts(CCConsumerApiBridgeCallbacks callbacks);

    void saveAccountToCustomer(CCConsumerAccount account, CCConsumerApiBridgeCallbacks callbacks);

    void deleteCustomerAccount(CCConsumerAccount account, CCConsumerApiBridgeCallbacks callbacks);

    void updateAccount(CCConsumerAccount account, CCConsumerApiBridgeCallbacks callbacks);
}
