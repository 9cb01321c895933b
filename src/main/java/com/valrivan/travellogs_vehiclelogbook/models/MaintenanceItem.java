/*
 * Persists a single line of a maintenance record as a Realm object: a description and a cost, plus
 * a link back to the Maintenance that lists it. Maintenance.addItem fills that link, and
 * Maintenance.getAmount adds up the amount of every item in its list.
 */
package com.valrivan.travellogs_vehiclelogbook.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class MaintenanceItem extends RealmObject {
    @PrimaryKey
    public String uniqueIdentifier;
    public String itemDescription;
    public Date lastEditedDate;
    /**
     * Plain double with no rounding, so totals built from it carry the usual binary floating-point
     * error.
     */
    public double amount;
    public Maintenance maintenance;

    public MaintenanceItem() {
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public Date getLastEditedDate() {
        return lastEditedDate;
    }

    public void setLastEditedDate(Date lastEditedDate) {
        this.lastEditedDate = lastEditedDate;
    }

    public Maintenance getMaintenance() {
        return maintenance;
    }

    public void setMaintenance(Maintenance maintenance) {
        this.maintenance = maintenance;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
