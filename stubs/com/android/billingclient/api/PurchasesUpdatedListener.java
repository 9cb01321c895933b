// Stand-in for Play billing's PurchasesUpdatedListener: a plain stand-in of the billing service, which isn't rebuilt.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
