/*
 * Declares accessors for a TripLocation record: a latitude and longitude pair plus two separate
 * Trip links, tripStartCoordinate and tripStopCoordinate, so a single location can be referenced
 * as a trip's start, its stop, or both.
 */
package io.realm;

import com.valrivan.travellogs_vehiclelogbook.models.Trip;

import java.util.Date;

public interface TripLocationRealmProxyInterface {
    public String realmGet$uniqueIdentifier();
    public Trip realmGet$tripStartCoordinate();
    public Trip realmGet$tripStopCoordinate();
    public double realmGet$latitude();
    public double realmGet$longitude();
    public Date realmGet$lastEditedDate();
    public void realmSet$uniqueIdentifier(String value);
    public void realmSet$tripStartCoordinate(Trip value);
    public void realmSet$tripStopCoordinate(Trip value);
    public void realmSet$latitude(double value);
    public void realmSet$longitude(double value);
    public void realmSet$lastEditedDate(Date value);
}
