/*
 * Lets the user pick a monthly or yearly subscription and closes with RESULT_OK once one is
 * active. onCreate builds a BillingManager with an inner listener and adds AcquireFragment to the
 * layout. If the shared InAppBillingsManager already reports a subscription, the activity finishes
 * at once. When billing setup completes, the fragment is told the manager is ready. Each purchase
 * list the manager delivers recomputes the two flags exposed through BillingProvider, refreshes
 * the fragment, and finishes the activity when either flag is set.
 */
package com.valrivan.travellogs_vehiclelogbook.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.billing.BillingManager;
import com.valrivan.travellogs_vehiclelogbook.billing.BillingProvider;
import com.valrivan.travellogs_vehiclelogbook.billing.InAppBillingsManager;
import com.valrivan.travellogs_vehiclelogbook.billing.sku.AcquireFragment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SubscribeActivity extends AppCompatActivity implements BillingProvider {

    private AcquireFragment mAcquireFragment;
    private BillingManager mBillingManager;

    /**
     * Both flags start false and are only set in onPurchasesUpdated. Until the first purchase list
     * arrives, the provider methods report no subscription.
     */
    private boolean mYearly;
    private boolean mMonthly;

    private UpdateListener mUpdateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subscribe);
        mAcquireFragment = new AcquireFragment();
        mUpdateListener = new UpdateListener();
        mBillingManager = new BillingManager(this, mUpdateListener);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, mAcquireFragment)
                .commit();

        Boolean mm = InAppBillingsManager.getInstance().isMonthlySubscribed();
        Boolean ym = InAppBillingsManager.getInstance().isYearlySubscribed();

        // This early exit relies on the shared manager's last known state, before this activity's
        // own BillingManager has reported anything.
        if (mm || ym) {
            setResult (Activity.RESULT_OK);
            finish();
        }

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

        mAcquireFragment.onManagerReady(this);

        Log.d("****billings****", "manager ready");
    }

    public void showRefreshedUi() {
        if (mAcquireFragment != null) {
            mAcquireFragment.refreshUI();
        }
    }

    /**
     * Drops the time of day so the day count below compares calendar dates in the device's default
     * time zone.
     */
    private Calendar toCalendar(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Counts whole days from the purchase date to today and compares them with 30 for the monthly
     * SKU or 365 for the yearly one. For example, a purchase on the 1st checked on the 30th gives
     * 29 days and is still active, while the 31st gives 30 days and is not. Any other SKU leaves
     * the limit at 0.
     */
    private Boolean canceledSubscriptionStillActive(long purchaseTime, String sku) {

        Calendar purchased = toCalendar(purchaseTime);
        Calendar now = toCalendar(System.currentTimeMillis());

        long diff = now.getTimeInMillis() - purchased.getTimeInMillis();

        long days = 0;
        long maxDuration = 0;

        days = TimeUnit.MILLISECONDS.toDays(diff);

        if (sku.equals("com.valrivan.travellogs_sub_yearly2")) {
            maxDuration = 365;
        }

        if (sku.equals("com.valrivan.travellogs_sub_monthly")) {
            maxDuration = 30;
        }

        if (days >= maxDuration) {
            return false;
        } else {
            return true;
        }
    }

    private class UpdateListener implements BillingManager.BillingUpdatesListener {
        @Override
        public void onBillingClientSetupFinished() {
            onBillingManagerSetupFinished();
        }

        @Override
        public void onConsumeFinished(String token, int result) {
            Log.d("Main", "Consumption finished. Purchase token: " + token + ", result: " + result);
        }

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {

            // Resetting first makes the flags describe only the list just received, so a purchase
            // missing from it no longer counts.
            mMonthly = false;
            mYearly = false;

            for (Purchase purchase: purchases) {

                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }

                // Each matching purchase reassigns the flag, so if several carry the same SKU, the
                // last one in the list decides.
                if (purchase.getSkus().contains("com.valrivan.travellogs_sub_monthly")) {
                    // An auto-renewing purchase counts as active outright. One that no longer
                    // renews stays active only for its fixed period, counted from the purchase
                    // time.
                    if (purchase.isAutoRenewing()) {
                        mMonthly = true;
                    } else {
                        long purchaseTime = purchase.getPurchaseTime();
                        mMonthly = canceledSubscriptionStillActive(purchaseTime, "com.valrivan.travellogs_sub_monthly");
                    }
                }

                if (purchase.getSkus().contains("com.valrivan.travellogs_sub_yearly2")) {
                    if (purchase.isAutoRenewing()) {
                        mYearly = true;
                    } else {
                        long purchaseTime = purchase.getPurchaseTime();
                        mYearly = canceledSubscriptionStillActive(purchaseTime, "com.valrivan.travellogs_sub_yearly2");
                    }
                }
            }

            showRefreshedUi();

            // The result goes back to the caller as soon as either subscription is found, even on
            // the first update after setup.
            if (mYearly || mMonthly) {
                setResult (Activity.RESULT_OK);
                finish();
            }
        }
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {

    }

}
