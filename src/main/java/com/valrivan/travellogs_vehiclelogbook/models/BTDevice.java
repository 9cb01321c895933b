/*
 * A Realm-stored record of a Bluetooth device, keyed by uniqueIdentifier, which can link to a
 * Vehicle and a Place. TLBluetoothManager finds a vehicle by comparing a connecting device's
 * hardware address with deviceUID through the vehicle's btDevice link.
 */
package com.valrivan.travellogs_vehiclelogbook.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BTDevice extends RealmObject {

    /**
     * Realm primary key, so it must be unique among BTDevice objects.
     */
    @PrimaryKey
    public String uniqueIdentifier;


    /**
     * Compared for exact equality with BluetoothDevice.getAddress(), so it must be stored in the
     * same text form for a match.
     */
    public String deviceUID;
    public String name;

    public Vehicle vehicle;
    public Place place;
    public java.util.Date lastEditedDate;

    public BTDevice() {
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public String getDeviceUID() {
        return deviceUID;
    }

    public void setDeviceUID(String deviceUID) {
        this.deviceUID = deviceUID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Place getPlace() {
        return place;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public java.util.Date getLastEditedDate() {
        return lastEditedDate;
    }

    public void setLastEditedDate(java.util.Date lastEditedDate) {
        this.lastEditedDate = lastEditedDate;
    }


}
