package com.valrivan.travellogs_vehiclelogbook.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to
 * it through BillingClient and caches temporary states/data if needed
 */
public class BillingManager implements PurchasesUpdatedListener {

    private static final String BASE_64_ENCODED_PUBLIC_KEY = "1234";


    /**
     * Response code held until the billing client has reported its first setup result.
     */
    public static final int BILLING_MANAGER_NOT_INITIALIZED = -1;

    private static final String TAG = "BillingManager";

    /**
     * A reference to BillingClient
     **/
    private BillingClient mBillingClient;

    /**
     * True if billing service is connected now.
     */
    private boolean mIsServiceConnected;

    private final BillingUpdatesListener mBillingUpdatesListener;

    private final Activity mActivity;

    private final List<Purchase> mPurchases = new ArrayList<>();

    private Set<String> mTokensToBeConsumed;

    // Tracks the last known Billing Response code for calls to the Billing Library
    private int mBillingClientResponseCode = BILLING_MANAGER_NOT_INITIALIZED;

    private Map<String, SkuDetails> mSkuDetailsMap = new HashMap<>();

    /**
     * Setup is asynchronous. The listener's setup callback and the first purchase query run only
     * after the connection reports OK.
     */
    public BillingManager(Activity activity, final BillingUpdatesListener updatesListener) {
        mActivity = activity;
        mBillingUpdatesListener = updatesListener;

        // The Billing library requires enablePendingPurchases before build().
        mBillingClient = BillingClient.newBuilder(mActivity.getApplicationContext())
                .setListener(this)
                .enablePendingPurchases()
                .build();
        startServiceConnection(new Runnable() {
            @Override
            public void run() {
                mBillingUpdatesListener.onBillingClientSetupFinished();
                queryPurchases();
            }
        });
    }

    /**
     * The verification key is the literal below with every letter's case swapped. The literal must
     * stay in that swapped form.
     */
    private String constructorKey() {

        String stringKey = "miibiJanbGKQHKIg9W0baqefaaocaq8amiibcGkcaqeaMMOD"
                + "0hAkHP8N3eypUrkDRX3tfrK1t8b5IwP56yYxKralCF7Z+c64iGXYwD"
                + "rDTxTWMmXmaoY8LpwwsSmYAfle1ZsZb9D0qYMZRfkPlwVwEkL/zKDr9f28"
                + "pvw048yDKJdYUyhOkbgXuorQ5h4VETzAsBAkeKuC1yBsguVRr9nSbXWxPC0v298sDFdN2/A3+"
                + "MV87eYHlfpw3B5MUn+FN04n7BC7VSHGQ9mXgM6zf5tTy+5bCKlBHnGg+9uM2vXFzAys0xmHamnWaJc"
                + "k+nfM4XtE4+Hy9o0r4q8n/iNNHKGWkvUrsBDRuv4BsGtMQxEIHx7aSACnfiAQaDqs7VVi9gQDYWidaqab";

        return keyChanger(stringKey);
    }

    // Swaps the case of every ASCII letter
    private String keyChanger(String keyStr) {
        // Digits, '+' and '/' are left as they are, e.g. "aB3/" becomes "Ab3/".
        byte[] keyBytes = keyStr.getBytes();

        for (int i = 0; i < keyBytes.length; i++) {
            if (keyBytes[i] >= 65 && keyBytes[i] <= 90) {//if it is upper case

                keyBytes[i] = (byte) ('a' + (keyBytes[i] - 'A'));

            } else if (keyBytes[i] >= 97 && keyBytes[i] <= 122) {//if it is lower case

                keyBytes[i] = (byte) ('A' + (keyBytes[i] - 'a'));

            }
        }

        return new String(keyBytes);
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();

        // Any result other than OK, including a user cancel, is dropped and the listener is not
        // told.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Purchases are appended to mPurchases. A full query clears the list first.
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
            // The listener receives the whole accumulated list, not only the new purchases.
            mBillingUpdatesListener.onPurchasesUpdated(mPurchases);
        }
    }

    public void initiatePurchaseFlow(final String skuId, final String billingType) {
        initiatePurchaseFlow(skuId, null, billingType);
    }

    public void initiatePurchaseFlow(final String skuId, final ArrayList<String> oldSkus,
                                     final String billingType) {
        Runnable purchaseFlowRequest = new Runnable() {
            @Override
            public void run() {
                // skuId's details must already be cached by querySkuDetailsAsync, or the map
                // lookup returns null.
                BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(mSkuDetailsMap.get(skuId))
                        .build();
                mBillingClient.launchBillingFlow(mActivity, purchaseParams);
            }
        };
        executeServiceRequest(purchaseFlowRequest);
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * Clean up billing manager. Should be called when your Activity is destroyed to avoid leaks.
     */
    public void destroy() {
        // Only a ready client is ended and nulled. onQueryPurchasesFinished treats a null client
        // as disposed.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    public void querySkuDetailsAsync(@BillingClient.SkuType final String itemType,
                                     final List<String> skuList, final SkuDetailsResponseListener listener) {
        // Query the sku details async and cache them for the purchase flow
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(itemType);
        mBillingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    // Results are moved to the UI thread before the cache and the listener are
                    // touched.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 0 is BillingResponseCode.OK. On any other code the caller's listener
                            // is never invoked.
                            if (billingResult.getResponseCode() == 0) {
                                for (SkuDetails skuDetails : skuDetailsList) {
                                    mSkuDetailsMap.put(skuDetails.getSku(), skuDetails);
                                }
                                listener.onSkuDetailsResponse(billingResult, skuDetailsList);
                            }
                        }
                    });
                });
    }

    /**
     * Returns the most recent response code from the calls to the Billing Client.
     *
     * @return {@link #BILLING_MANAGER_NOT_INITIALIZED} if the BillingClient hasn't been initialized
     */
    public int getBillingClientResponseCode() {
        return mBillingClientResponseCode;
    }

    /**
     * Handles the purchase
     * <p>Note: for each purchase the signature is checked on the client.
     * See {@link Security#verifyPurchase(String, String, String)}
     * </p>
     *
     * @param purchase Purchase to be handled
     */
    private void handlePurchase(Purchase purchase) {
        // A purchase that fails signature verification is neither recorded nor acknowledged.
        if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
            return;
        }

        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener =
                new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        Log.d(TAG, "Ack Complete");
                    }
                };

        // Google Play refunds purchases that are not acknowledged within three days.
        mPurchases.add(purchase);
        // Acknowledge the purchase if that has not been done yet
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams,
                    acknowledgePurchaseResponseListener);
        }
    }

    private void onQueryPurchasesFinished(Purchase.PurchasesResult result) {
        // Have we been disposed of in the meantime? If so, or bad result code, then quit
        if (mBillingClient == null || result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }

        // Update the UI and purchases inventory with new list of purchases
        mPurchases.clear();
        // mPurchases was just cleared, so this rebuilds the list instead of extending it.
        onPurchasesUpdated(result.getBillingResult(), result.getPurchasesList());
    }

    public boolean areSubscriptionsSupported() {
        BillingResult billingResult =
                mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        int responseCode = billingResult.getResponseCode();
        return responseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Query purchases across various use cases and deliver the result in a formalized way through
     * a listener
     */
    public void queryPurchases() {
        Runnable queryToExecute = new Runnable() {
            @Override
            public void run() {
                // Queries the Play Store's local purchase cache synchronously. In-app purchases
                // come first and subscriptions are appended.
                Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);

                // If there are subscriptions supported, we add subscription rows as well
                if (areSubscriptionsSupported()) {
                    Purchase.PurchasesResult subscriptionResult
                            = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    if (subscriptionResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Subscriptions are merged into the in-app result, so the combined list
                        // carries the in-app response code.
                        purchasesResult.getPurchasesList().addAll(
                                subscriptionResult.getPurchasesList());
                    }
                }


                onQueryPurchasesFinished(purchasesResult);
            }
        };

        executeServiceRequest(queryToExecute);
    }

    public void startServiceConnection(final Runnable executeOnSuccess) {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                // executeOnSuccess runs only on OK. On failure it is discarded, but the code is
                // still recorded.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready.
                    mIsServiceConnected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                }
                // Set after the success callback runs, so code inside that callback still sees the
                // previous value.
                mBillingClientResponseCode = responseCode;
            }

            @Override
            public void onBillingServiceDisconnected() {
                mIsServiceConnected = false;
            }
        });
    }


    /**
     * While disconnected, the request waits on a new connection attempt. If that attempt fails,
     * the request never runs.
     */
    private void executeServiceRequest(Runnable runnable) {
        if (mIsServiceConnected) {
            runnable.run();
        } else {
            // If billing service was disconnected, we try to reconnect 1 time.
            startServiceConnection(runnable);
        }
    }


    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            // The key is rebuilt on every check. An IOException counts as an invalid signature.
            return Security.verifyPurchase(constructorKey(), signedData, signature);
        } catch (IOException e) {
            Log.e(TAG, "Got an exception trying to validate a purchase: " + e);
            return false;
        }
    }

    public interface ServiceConnectedListener {
        void onServiceConnected(int resultCode);
    }


    /**
     * Listener to the updates that happen when purchases list was updated or consumption of the
     * item was finished
     */
    public interface BillingUpdatesListener {
        /**
         * Called once the first connection succeeds, before the initial purchase query.
         */
        void onBillingClientSetupFinished();

        void onPurchasesUpdated(List<Purchase> purchases);

        void onConsumeFinished(String token, int result);
    }

}
