/*
 * Gives access to the billing manager and to whether the monthly or yearly subscription is active.
 */
package com.valrivan.travellogs_vehiclelogbook.billing;

public interface BillingProvider {
    BillingManager getBillingManager();

    boolean isMonthlySubscribed();

    boolean isYearlySubscribed();
}
