// Stand-in for Play billing's BillingClientStateListener: a plain stand-in of the billing service, which isn't rebuilt.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
