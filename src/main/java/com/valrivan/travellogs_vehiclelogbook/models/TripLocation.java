/*
 * A TripLocation holds links back to the trip it starts or stops, as plain links that are set
 * apart from Trip's own fields.
 */
package com.valrivan.travellogs_vehiclelogbook.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm model for a trip's start or stop coordinate. Both default to 0.0 when unset.
 */
public class TripLocation extends RealmObject {

    @PrimaryKey
    public String uniqueIdentifier;
    public Trip tripStartCoordinate;
    public Trip tripStopCoordinate;
    /**
     * The coordinates are primitives, so an unset location cannot be told apart from the point
     * 0.0, 0.0.
     */
    public double latitude;
    public double longitude;
    public Date lastEditedDate;

    public TripLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
