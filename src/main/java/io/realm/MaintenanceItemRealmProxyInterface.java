/*
 * Declares accessors for a MaintenanceItem record: a description and a double amount, a single
 * link to one Maintenance entry, and an edit timestamp.
 */
package io.realm;

import com.valrivan.travellogs_vehiclelogbook.models.Maintenance;

import java.util.Date;

public interface MaintenanceItemRealmProxyInterface {
    public String realmGet$uniqueIdentifier();
    public String realmGet$itemDescription();
    public double realmGet$amount();
    public Maintenance realmGet$maintenance();
    public Date realmGet$lastEditedDate();
    public void realmSet$uniqueIdentifier(String value);
    public void realmSet$itemDescription(String value);
    public void realmSet$amount(double value);
    public void realmSet$maintenance(Maintenance value);
    public void realmSet$lastEditedDate(Date value);
}
