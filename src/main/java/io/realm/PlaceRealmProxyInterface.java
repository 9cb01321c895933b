/*
 * Declares accessors for a Place record: a position given by latitude and longitude doubles with
 * an int radius, a name, address name and notes, three flags, and links to one Vehicle and one
 * BTDevice.
 */
package io.realm;

import com.valrivan.travellogs_vehiclelogbook.models.BTDevice;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import java.util.Date;

public interface PlaceRealmProxyInterface {
    public String realmGet$uniqueIdentifier();
    public double realmGet$latitude();
    public double realmGet$longitude();
    public int realmGet$radius();
    public Vehicle realmGet$vehicle();
    public Boolean realmGet$startOnLeave();
    /**
     * The startOnLeave, stopOnEntry and workWithBT flags are boxed Booleans, so each can hold null
     * besides true or false, and unboxing a null one throws a NullPointerException.
     */
    public Boolean realmGet$stopOnEntry();
    public Boolean realmGet$workWithBT();
    public BTDevice realmGet$btDevice();
    public String realmGet$notes();
    public String realmGet$addressName();
    public String realmGet$name();
    public Date realmGet$lastEditedDate();
    public void realmSet$uniqueIdentifier(String value);
    public void realmSet$latitude(double value);
    public void realmSet$longitude(double value);
    public void realmSet$radius(int value);
    public void realmSet$vehicle(Vehicle value);
    public void realmSet$startOnLeave(Boolean value);
    public void realmSet$stopOnEntry(Boolean value);
    public void realmSet$workWithBT(Boolean value);
    public void realmSet$btDevice(BTDevice value);
    public void realmSet$notes(String value);
    public void realmSet$addressName(String value);
    public void realmSet$name(String value);
    public void realmSet$lastEditedDate(Date value);
}
