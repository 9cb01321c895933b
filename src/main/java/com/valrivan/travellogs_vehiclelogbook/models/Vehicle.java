/*
 * Vehicle is a Realm model that other records point to: Trip.vehicle, a Place's vehicle, and the
 * geofence service's query on vehicle.uniqueIdentifier. Getters and setters exist only for the
 * scalar fields, the Bluetooth device and the driver. On a managed object they must run inside a
 * write transaction.
 */
package com.valrivan.travellogs_vehiclelogbook.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm model for a vehicle. The expenses, place, trips and maintenance lists have no accessors
 * here and are reached through the public fields.
 */
public class Vehicle extends RealmObject {

    /**
     * Primary key, matched by queries that filter on "vehicle.uniqueIdentifier"; it must be unique
     * and cannot change once the object is managed.
     */
    @PrimaryKey
    public String uniqueIdentifier;
    public String capacity;
    public String make;
    /**
     * The plate is shown to users, for example "Trip Started - CAR1" in the geofence
     * notifications, and it is the title the vehicle popup matches on.
     */
    public String plate;
    public byte[] imageData;
    /**
     * This flag is boxed, so it is null until set and is not the same as false.
     */
    public Boolean workWithBT;
    public BTDevice btDevice;
    public Date lastEditedDate;
    public Driver driver;
    public RealmList<Expense> expenses;
    /**
     * These lists are stored apart from Place.vehicle and Trip.vehicle, so linking one side leaves
     * the other unchanged.
     */
    public RealmList<Place> place;
    public RealmList<Trip> trips;
    public RealmList<Maintenance> maintenance;

    public Vehicle() {
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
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

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }
}
