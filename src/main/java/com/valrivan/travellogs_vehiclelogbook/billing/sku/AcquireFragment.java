/*
 * Shows the subscription SKUs as buttons and the current subscription state. onManagerReady stores
 * the billing provider and starts an async SKU details query, whose result builds one button per
 * SKU. Each button asks the provider's BillingManager to start that SKU's purchase flow. refreshUI
 * reads the provider's subscription flags into the status text.
 */
package com.valrivan.travellogs_vehiclelogbook.billing.sku;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.billing.BillingConstants;
import com.valrivan.travellogs_vehiclelogbook.billing.BillingProvider;

import java.util.List;

/**
 * Lists the subscription SKUs, one button each that starts its purchase flow, and shows which
 * subscription is active. It works once its host calls onManagerReady.
 */
public class AcquireFragment extends Fragment {

    /**
     * Null until onManagerReady. refreshUI and the purchase buttons read it, so they rely on that
     * call having come first.
     */
    private BillingProvider mBillingProvider;
    private TextView subscriptionStatusTextView;
    /**
     * Holds only the SKU buttons; each SKU response rebuilds its contents.
     */
    private LinearLayout skuListLayout;

    public AcquireFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_acquire, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Subscribe");
        subscriptionStatusTextView = view.findViewById(R.id.subscriptionStatusTextView);
        skuListLayout = view.findViewById(R.id.skuListLayout);
    }

    /**
     * Asks only for the subscription SKU type, using the ids from BillingConstants.getSkuList.
     */
    public void onManagerReady(BillingProvider billingProvider) {
        mBillingProvider = billingProvider;
        mBillingProvider.getBillingManager().querySkuDetailsAsync(BillingClient.SkuType.SUBS,
                BillingConstants.getSkuList(BillingClient.SkuType.SUBS),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // The list is passed on whatever the billingResult says.
                        showSkus(skuDetailsList);
                    }
                });
    }

    public void refreshUI() {
        // Monthly is checked first, so when both flags are true the monthly text is shown.
        if (mBillingProvider.isMonthlySubscribed()) {
            subscriptionStatusTextView.setText(R.string.subscription_monthly_active);
        } else if (mBillingProvider.isYearlySubscribed()) {
            subscriptionStatusTextView.setText(R.string.subscription_yearly_active);
        } else {
            subscriptionStatusTextView.setText(R.string.subscription_none_active);
        }
    }

    private void showSkus(List<SkuDetails> skuDetailsList) {
        // Clearing first means a repeated response replaces the buttons instead of adding
        // duplicates.
        skuListLayout.removeAllViews();
        for (final SkuDetails skuDetails : skuDetailsList) {
            Button button = new Button(getActivity());
            // The trim drops the joining space when a part is empty. Example: title "Monthly" and
            // price "" give "Monthly".
            button.setText((skuDetails.getTitle() + " " + skuDetails.getPrice()).trim());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes both the SKU id and its type, which is SUBS for every SKU that the
                    // query above returns.
                    mBillingProvider.getBillingManager().initiatePurchaseFlow(skuDetails.getSku(),
                            skuDetails.getType());
                }
            });
            skuListLayout.addView(button);
        }
    }
}
