/*
 * Tests the subscription screen reached from the main menu: the listed products, the status text
 * for each subscription state, and that a purchase signed with a non-matching key is ignored. Each
 * test gets a newly opened SubscribeActivity through the field initializer and reads the status
 * from one TextView. The last test generates its own RSA key and checks Security.verifyPurchase
 * directly. It then hands the same signed purchase to the screen's BillingManager as an OK update.
 */
package com.valrivan.travellogs_vehiclelogbook.billing;

import static com.valrivan.travellogs_vehiclelogbook.Screens.idle;
import static com.valrivan.travellogs_vehiclelogbook.Screens.menu;
import static com.valrivan.travellogs_vehiclelogbook.Screens.next;
import static com.valrivan.travellogs_vehiclelogbook.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.activities.MainActivity;
import com.valrivan.travellogs_vehiclelogbook.activities.SubscribeActivity;
import com.valrivan.travellogs_vehiclelogbook.billing.sku.AcquireFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * The initializer runs once per test instance, so each test works on its own screen.
     */
    private final SubscribeActivity subscribe = open();

    /**
     * Opens the screen through MainActivity's menu item rather than building SubscribeActivity
     * directly.
     */
    private static SubscribeActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu(main, R.id.subscribeItem);
        SubscribeActivity subscribe = next(main, SubscribeActivity.class);
        idle();
        return subscribe;
    }

    private String status() {
        return ((TextView) subscribe.findViewById(R.id.subscriptionStatusTextView)).getText().toString();
    }

    @Test
    public void theSubscribeScreenListsBothSubscriptionsAndACancelledPurchaseLeavesItUnpaidAndOpen() {
        LinearLayout skus = subscribe.findViewById(R.id.skuListLayout);
        // Expects exactly the monthly and yearly entries, in that order.
        assertEquals(Arrays.asList(BillingConstants.SKU_SUB_MONTHLY, BillingConstants.SKU_SUB_YEARLY), rows(skus));
        assertEquals("No active subscription", status());

        // After the monthly entry is tapped, neither subscription flag is set, the screen stays
        // open and the status text is unchanged.
        skus.getChildAt(0).performClick();
        idle();

        assertFalse(subscribe.isMonthlySubscribed() || subscribe.isYearlySubscribed());
        assertFalse(subscribe.isFinishing());
        assertEquals("No active subscription", status());
    }

    @Test
    public void theScreenShowsWhichSubscriptionIsActive() {
        AcquireFragment fragment = (AcquireFragment) subscribe.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // This stub reports only a yearly subscription but still passes on the real
        // BillingManager. refreshUI then redraws from the stub, so the status must read yearly
        // active.
        fragment.onManagerReady(new BillingProvider() {
            @Override
            public BillingManager getBillingManager() {
                return subscribe.getBillingManager();
            }

            @Override
            public boolean isMonthlySubscribed() {
                return false;
            }

            @Override
            public boolean isYearlySubscribed() {
                return true;
            }
        });
        fragment.refreshUI();
        assertEquals("Yearly subscription active", status());
    }

    @Test
    public void aPurchaseSignedWithAnotherKeyIsDropped() throws Exception {
        // A key pair made inside the test; the purchase JSON is signed with its private half.
        KeyPair other = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String otherKey = Base64.encodeToString(other.getPublic().getEncoded(), Base64.NO_WRAP);
        // The purchase token "t1" is the part that is changed below to alter the signed data.
        String json = "{\"productId\":\"" + BillingConstants.SKU_SUB_MONTHLY + "\",\"purchaseState\":1,"
                + "\"autoRenewing\":true,\"purchaseToken\":\"t1\",\"purchaseTime\":" + System.currentTimeMillis() + "}";
        // SHA1withRSA over the UTF-8 bytes of the JSON; given the matching public key,
        // verifyPurchase accepts it.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(other.getPrivate());
        signer.update(json.getBytes("UTF-8"));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        // The signature is sound for its own key; changed data, a broken key or signature, or
        // nothing at all fail without throwing.
        assertTrue(Security.verifyPurchase(otherKey, json, signature));
        assertFalse(Security.verifyPurchase(otherKey, json.replace("t1", "t2"), signature));
        assertFalse(Security.verifyPurchase("bm90IGEga2V5", json, signature));
        assertFalse(Security.verifyPurchase(otherKey, json, "%%%"));
        assertFalse(Security.verifyPurchase("", "", ""));

        // Delivered as an OK billing result carrying one purchase. The screen must not count it as
        // a monthly subscription, must stay open, and must keep the unpaid status.
        subscribe.getBillingManager().onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase(json, signature)));
        idle();

        assertFalse(subscribe.isMonthlySubscribed());
        assertFalse(subscribe.isFinishing());
        assertEquals("No active subscription", status());
    }
}
