/*
 * Declares accessors for a Route record, which links to one Trip and holds its latitude and
 * longitude data as two separate byte arrays, each read and replaced as a whole array.
 */
package io.realm;

import com.valrivan.travellogs_vehiclelogbook.models.Trip;

import java.util.Date;

public interface RouteRealmProxyInterface {
    public String realmGet$uniqueIdentifier();
    public Trip realmGet$trip();
    public byte[] realmGet$routeDataLatitude();
    public byte[] realmGet$routeDataLongitude();
    public Date realmGet$lastEditedDate();
    public void realmSet$uniqueIdentifier(String value);
    public void realmSet$trip(Trip value);
    public void realmSet$routeDataLatitude(byte[] value);
    public void realmSet$routeDataLongitude(byte[] value);
    public void realmSet$lastEditedDate(Date value);
}
