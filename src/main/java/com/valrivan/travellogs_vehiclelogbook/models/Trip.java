/*
 * Trip is a Realm model. Realm stores each field as a column, Driver, Vehicle, Route and the two
 * TripLocations as single links, and expenses as a list. The accessors only read and write the
 * fields. On a managed object Realm sends them to the database, so the setters must run inside a
 * write transaction.
 */
package com.valrivan.travellogs_vehiclelogbook.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm model for a trip log. inProgress is a boxed Boolean, so it can be null. The expense list
 * has no accessors here and is reached through the public field.
 */
public class Trip extends RealmObject {

    /**
     * Primary key: creating a second trip with the same value throws, and Realm rejects changing
     * it once the object is managed.
     */
    @PrimaryKey
    public String uniqueIdentifier;
    public Date startDate;
    public Date endDate;
    public Date lastEditedDate;
    public String destination;
    public String origin;
    public String purpose;
    public String type;
    /**
     * Queries such as the geofence service's equalTo("inProgress", true) do not match null, so a
     * trip whose flag was never set never counts as open.
     */
    public Boolean inProgress;
    /**
     * The odometer readings are primitives, so an unset reading is 0, not null.
     */
    public int odometerStart;
    public int odometerStop;
    /**
     * Realm keeps this list separately from any expense's own links; filling one side does not
     * fill the other.
     */
    public RealmList<Expense> expense;
    public Driver driver;
    public Vehicle vehicle;
    public Route route;
    /**
     * Each of the two locations is its own TripLocation. Its tripStartCoordinate or
     * tripStopCoordinate back link is a separate field that Realm does not set from here.
     */
    public TripLocation startLocation;
    public TripLocation stopLocation;

    /**
     * Realm creates instances through a public no-argument constructor, so this constructor has to
     * stay.
     */
    public Trip() {
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getInProgress() {
        return inProgress;
    }

    public void setInProgress(Boolean inProgress) {
        this.inProgress = inProgress;
    }

    public int getOdometerStart() {
        return odometerStart;
    }

    public void setOdometerStart(int odometerStart) {
        this.odometerStart = odometerStart;
    }

    public int getOdometerStop() {
        return odometerStop;
    }

    public void setOdometerStop(int odometerStop) {
        this.odometerStop = odometerStop;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    public TripLocation getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(TripLocation startLocation) {
        this.startLocation = startLocation;
    }
}
