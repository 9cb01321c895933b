/*
 * Persists a named location as a Realm object: coordinates with a radius, a display address,
 * notes, and links to a Vehicle and a BTDevice. The three Boolean flags stopOnEntry, startOnLeave
 * and workWithBT are only stored and returned here. The workWithBT and btDevice fields are the
 * ones RealmMigrations adds to the Place schema when upgrading from version 0.
 */
package com.valrivan.travellogs_vehiclelogbook.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Place extends RealmObject {

    @PrimaryKey
    public String uniqueIdentifier;
    public String name;
    public String notes;
    public Date lastEditedDate;
    /**
     * Both coordinates are declared on one line but stored as separate double columns; nothing
     * here checks their ranges.
     */
    public double latitude, longitude;
    public int radius;
    public String addressName;
    /**
     * Boxed Boolean rather than boolean, so these flags can hold null; unboxing a null getter
     * result, for example in an if condition, throws NullPointerException.
     */
    public Boolean stopOnEntry;
    public Boolean startOnLeave;
    public Vehicle vehicle;
    /**
     * Added to the schema by RealmMigrations together with btDevice when migrating from version 0;
     * the migration sets no value on existing rows.
     */
    public Boolean workWithBT;
    public BTDevice btDevice;

    public Place() {
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public Date getLastEditedDate() {
        return lastEditedDate;
    }

    public void setLastEditedDate(Date lastEditedDate) {
        this.lastEditedDate = lastEditedDate;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public Boolean getStartOnLeave() {
        return startOnLeave;
    }

    public void setStartOnLeave(Boolean startOnLeave) {
        this.startOnLeave = startOnLeave;
    }

    public Boolean getStopOnEntry() {
        return stopOnEntry;
    }

    public void setStopOnEntry(Boolean stopOnEntry) {
        this.stopOnEntry = stopOnEntry;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Boolean getWorkWithBT() {
        return workWithBT;
    }

    public void setWorkWithBT(Boolean workWithBT) {
        this.workWithBT = workWithBT;
    }

    public BTDevice getBtDevice() {
        return btDevice;
    }

    public void setBtDevice(BTDevice btDevice) {
        this.btDevice = btDevice;
    }
}
