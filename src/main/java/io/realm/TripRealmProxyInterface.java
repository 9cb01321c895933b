/*
 * Declares accessors for a Trip record. It links to one Vehicle, one Driver and one Route, holds
 * its Expense entries in a RealmList, and points to separate TripLocation records for the start
 * and the stop. It also stores origin, destination, type and purpose text, start and end dates,
 * two odometer readings, an in-progress flag and an edit timestamp.
 */
package io.realm;

import com.valrivan.travellogs_vehiclelogbook.models.Driver;
import com.valrivan.travellogs_vehiclelogbook.models.Expense;
import com.valrivan.travellogs_vehiclelogbook.models.Route;
import com.valrivan.travellogs_vehiclelogbook.models.TripLocation;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import java.util.Date;

public interface TripRealmProxyInterface {
    public String realmGet$uniqueIdentifier();
    public Vehicle realmGet$vehicle();
    public Driver realmGet$driver();
    public RealmList<Expense> realmGet$expense();
    public Route realmGet$route();
    /**
     * The start and stop locations are two independent links, matching the separate
     * tripStartCoordinate and tripStopCoordinate links on TripLocation.
     */
    public TripLocation realmGet$startLocation();
    public TripLocation realmGet$stopLocation();
    public String realmGet$destination();
    public String realmGet$origin();
    public String realmGet$type();
    public String realmGet$purpose();
    public Date realmGet$startDate();
    public Date realmGet$endDate();
    /**
     * The two odometer readings are plain ints with separate setters, so nothing in this contract
     * ties one to the other.
     */
    public int realmGet$odometerStart();
    public int realmGet$odometerStop();
    /**
     * The inProgress flag is a boxed Boolean and may hold null, so unboxing it directly can throw
     * a NullPointerException.
     */
    public Boolean realmGet$inProgress();
    public Date realmGet$lastEditedDate();
    public void realmSet$uniqueIdentifier(String value);
    public void realmSet$vehicle(Vehicle value);
    public void realmSet$driver(Driver value);
    public void realmSet$expense(RealmList<Expense> value);
    public void realmSet$route(Route value);
    public void realmSet$startLocation(TripLocation value);
    public void realmSet$stopLocation(TripLocation value);
    public void realmSet$destination(String value);
    public void realmSet$origin(String value);
    public void realmSet$type(String value);
    public void realmSet$purpose(String value);
    public void realmSet$startDate(Date value);
    public void realmSet$endDate(Date value);
    public void realmSet$odometerStart(int value);
    public void realmSet$odometerStop(int value);
    public void realmSet$inProgress(Boolean value);
    public void realmSet$lastEditedDate(Date value);
}
