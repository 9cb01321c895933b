/*
 * Process-wide singleton that owns one BillingManager and turns its purchase updates into monthly
 * and yearly subscription flags. initialiseActivityAndFragment must be called first; until then
 * getBillingManager returns null. Once setup finishes, the fragment is told the manager is ready.
 * On each purchase list, the inner listener resets both flags, sets them for auto-renewing
 * subscriptions or, for cancelled ones, by whether the fixed period since purchase is still
 * running, and then asks the fragment to refresh.
 */
package com.valrivan.travellogs_vehiclelogbook.billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.valrivan.travellogs_vehiclelogbook.billing.sku.AcquireFragment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InAppBillingsManager implements BillingProvider {
    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static final InAppBillingsManager ourInstance = new InAppBillingsManager();
    private BillingManager mBillingManager;
    private UpdateListener mUpdateListener;
    private AcquireFragment mAcquireFragment;
    private boolean mMonthly = false;
    private boolean mYearly = false;
    /**
     * Only ever set to true, when an auto-renewing subscription is seen; nothing here sets it back
     * to false.
     */
    private boolean autoRenewActive = false;
    /**
     * Written by each call to canceledSubscriptionStillActive, so it reflects the last cancelled
     * subscription checked.
     */
    private long daysRemaining = 0;
    private Activity mActivity;

    private InAppBillingsManager() {
        mUpdateListener = new UpdateListener();
    }

    //Call when the owning activity is ready to provide context
    public void initialiseActivityAndFragment(AcquireFragment fragment, Activity activity) {
        mAcquireFragment = fragment;
        mActivity = activity;
        // Creating the manager starts the billing connection; its setup callback reaches
        // onBillingManagerSetupFinished through mUpdateListener.
        mBillingManager = new BillingManager(mActivity, mUpdateListener);
    }

    public static InAppBillingsManager getInstance() {
        return ourInstance;
    }

    @Override
    public BillingManager getBillingManager() {
        return mBillingManager;
    }

    @Override
    public boolean isYearlySubscribed() {
        return mYearly;
    }

    @Override
    public boolean isMonthlySubscribed() {
        return mMonthly;
    }

    void onBillingManagerSetupFinished() {
        // The fragment may be null if initialisation passed none; the callback is then dropped.
        if (mAcquireFragment != null) {
            mAcquireFragment.onManagerReady(this);
        }
    }

    public void showRefreshedUi() {
        if (mAcquireFragment != null) {
            mAcquireFragment.refreshUI();
        }
    }

    public boolean isAutoRenewActive() {
        return autoRenewActive;
    }

    public long daysRemainingForSubscription() {
        return daysRemaining;
    }

    /**
     * Truncates to local midnight so later differences count calendar days, not elapsed hours.
     */
    private Calendar toCalendar(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    private Boolean canceledSubscriptionStillActive(long purchaseTime, String skuType) {
        Calendar purchase = toCalendar(purchaseTime);
        Calendar now = toCalendar(System.currentTimeMillis());

        // Both ends are midnights, e.g. bought at 23:50 and checked at 00:10 two days later gives
        // purchaseDays 2.
        long milliDays = now.getTimeInMillis() - purchase.getTimeInMillis();
        long purchaseDays = TimeUnit.MILLISECONDS.toDays(milliDays);

        // Fixed lengths of 365 and 30 days; any other SKU keeps 0, so the method returns false.
        long daysInSubscription = 0;
        if (skuType.equals(BillingConstants.SKU_SUB_YEARLY)) {
            daysInSubscription = 365;
        }
        if (skuType.equals(BillingConstants.SKU_SUB_MONTHLY)) {
            daysInSubscription = 30;
        }

        // E.g. monthly, bought 12 days ago: 30 - 12 = 18 days remaining and true; at 30 days it is
        // 0 and false; after that it goes negative.
        daysRemaining = daysInSubscription - purchaseDays;
        if (purchaseDays < daysInSubscription) {
            return true;
        }

        return false;
    }

    private class UpdateListener implements BillingManager.BillingUpdatesListener {
        @Override
        public void onBillingClientSetupFinished() {
            InAppBillingsManager.this.onBillingManagerSetupFinished();
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchaseList) {
            // Reset first so a subscription missing from the new list clears its flag.
            mMonthly = false;
            mYearly = false;

            for (Purchase purchase : purchaseList) {
                // Matches on the purchase's SKU list, so a single purchase can set both flags.
                if (purchase.getSkus().contains(BillingConstants.SKU_SUB_MONTHLY)) {

                    if (purchase.isAutoRenewing()) {
                        mMonthly = true;
                        autoRenewActive = true;
                    } else {
                        long purchaseTime = purchase.getPurchaseTime();
                        // Assigned, not OR-ed, so with several monthly purchases the last one in
                        // the list decides.
                        mMonthly = canceledSubscriptionStillActive(purchaseTime, BillingConstants.SKU_SUB_MONTHLY);
                    }
                }

                if (purchase.getSkus().contains(BillingConstants.SKU_SUB_YEARLY)) {

                    if (purchase.isAutoRenewing()) {
                        mYearly = true;
                        autoRenewActive = true;
                    } else {
                        long purchaseTime = purchase.getPurchaseTime();
                        mYearly = canceledSubscriptionStillActive(purchaseTime, BillingConstants.SKU_SUB_YEARLY);
                    }
                }
            }
            // Runs after all flags are settled, so the fragment reads the final state.
            InAppBillingsManager.this.showRefreshedUi();
        }

        @Override
        public void onConsumeFinished(String token, int result) {

        }
    }
}
