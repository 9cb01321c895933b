/*
 * Declares the read and write accessors for a Driver record: plain values such as name, an image
 * held as raw bytes and an edit timestamp, plus two to-many links, to Trip and to Vehicle, each
 * held in a RealmList.
 */
package io.realm;

import com.valrivan.travellogs_vehiclelogbook.models.Trip;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import java.util.Date;

public interface DriverRealmProxyInterface {
    public String realmGet$uniqueIdentifier();
    public byte[] realmGet$imageData();
    public String realmGet$name();
    public Date realmGet$lastEditedDate();
    /**
     * The getter returns the RealmList object itself, which callers can change in place, while the
     * matching setter replaces the whole collection.
     */
    public RealmList<Trip> realmGet$trips();
    public RealmList<Vehicle> realmGet$vehicles();
    public void realmSet$uniqueIdentifier(String value);
    public void realmSet$imageData(byte[] value);
    public void realmSet$name(String value);
    public void realmSet$lastEditedDate(Date value);
    public void realmSet$trips(RealmList<Trip> value);
    public void realmSet$vehicles(RealmList<Vehicle> value);
}
