/*
 * Holds the store product IDs used for billing, split into an in-app list and a subscription list.
 * getSkuList returns the list that matches the billing item type.
 */
package com.valrivan.travellogs_vehiclelogbook.billing;

import com.android.billingclient.api.BillingClient;

import java.util.Arrays;
import java.util.List;

public final class BillingConstants {
    public static final String SKU_PREMIUM = "premium";
    public static final String SKU_GAS = "petrol";

    public static final String SKU_SUB_YEARLY = "com.valrivan.travellogs_sub_yearly2";
    public static final String SKU_SUB_MONTHLY = "com.valrivan.travellogs_sub_monthly";

    private static final String[] IN_APP_SKUS = new String[]{
            SKU_GAS, SKU_PREMIUM
    };
    private static final String[] SUBSCRIPTIONS_SKUS = new String[]{
            SKU_SUB_MONTHLY, SKU_SUB_YEARLY
    };

    private BillingConstants() {
    }

    /**
     * Any item type other than INAPP, including null, gets the subscription list. The returned
     * lists are fixed-size views of the private arrays, so add or remove throws.
     */
    public static final List<String> getSkuList(String itemType) {
        return BillingClient.SkuType.INAPP.equals(itemType) ?
                Arrays.asList(IN_APP_SKUS) : Arrays.asList(SUBSCRIPTIONS_SKUS);
    }
}
