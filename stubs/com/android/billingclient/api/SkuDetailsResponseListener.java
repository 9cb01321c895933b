// Stand-in for Play billing's SkuDetailsResponseListener: a plain stand-in of the billing service, which isn't rebuilt.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
