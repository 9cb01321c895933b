// Stand-in for Play billing's AcknowledgePurchaseResponseListener: a plain stand-in of the billing service, which isn't rebuilt.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
