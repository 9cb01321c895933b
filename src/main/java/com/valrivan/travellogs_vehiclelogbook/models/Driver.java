/*
 * A Realm-stored driver profile with a name, an optional picture held as raw bytes, and lists of
 * trips and vehicles. lastEditedDate, trips and vehicles have no getter or setter here.
 */
package com.valrivan.travellogs_vehiclelogbook.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Driver extends RealmObject {

    /**
     * Realm primary key, so it must be unique among Driver objects.
     */
    @PrimaryKey
    public String uniqueIdentifier;

    public String name;
    public java.util.Date lastEditedDate;
    public byte[] imageData;

    public RealmList<Trip> trips;

    public RealmList<Vehicle> vehicles;

    public Driver() {
    }


    public void setName(String name)
    {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }
}
