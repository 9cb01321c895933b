/*
 * Persists one maintenance record as a Realm object: when it happened, the odometer reading,
 * notes, an image byte array, the owning Vehicle and a list of MaintenanceItem rows. Items are
 * attached through addItem, which also points each item back at this record, and getAmount totals
 * their amounts to give the record's cost.
 */
package com.valrivan.travellogs_vehiclelogbook.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Maintenance extends RealmObject {
    @PrimaryKey
    public String uniqueIdentifier;
    public Date date;
    public Date lastEditedDate;
    public String notes;
    public int odometer;
    public byte[] imageDate;
    public Vehicle vehicle;

    /**
     * May be null on an object built with the no-argument constructor; getItems and addItem both
     * replace null with a new empty list before using it.
     */
    public RealmList<MaintenanceItem> items;

    public Maintenance() {
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getLastEditedDate() {
        return lastEditedDate;
    }

    public void setLastEditedDate(Date lastEditedDate) {
        this.lastEditedDate = lastEditedDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getOdometer() {
        return odometer;
    }

    public void setOdometer(int odometer) {
        this.odometer = odometer;
    }

    public byte[] getImageDate() {
        return imageDate;
    }

    public void setImageDate(byte[] imageDate) {
        this.imageDate = imageDate;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }


    public RealmList<MaintenanceItem> getItems() {
        if (items == null) {
            items = new RealmList<>();
        }
        return items;
    }

    public void setItems(RealmList<MaintenanceItem> items) {
        this.items = items;
    }

    public void addItem(MaintenanceItem item) {
        if(items == null) {
            items = new RealmList<>();
        }
        // Sets the item's back-reference before adding it, so the item and this record point at
        // each other.
        item.setMaintenance(this);
        items.add(item);
    }

    /**
     * Sums the item amounts as doubles: a null or empty list gives 0.0, and items of 12.50 and
     * 7.25 give 19.75.
     */
    public double getAmount() {
        double amount = 0.0;
        if(items == null)
            return 0.0;
        for (MaintenanceItem item: items) {
            amount += item.getAmount();
        }
        return amount;
    }

}
