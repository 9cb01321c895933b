/*
 * Declares accessors for a Vehicle record, the one that the Place, Expense, Maintenance, Trip,
 * Driver and BTDevice records all link to. It has single links to one Driver and one BTDevice,
 * RealmList collections of Place, Expense, Maintenance and Trip entries, plate, make and capacity
 * text, image bytes and a workWithBT flag.
 */
package io.realm;

import com.valrivan.travellogs_vehiclelogbook.models.BTDevice;
import com.valrivan.travellogs_vehiclelogbook.models.Driver;
import com.valrivan.travellogs_vehiclelogbook.models.Expense;
import com.valrivan.travellogs_vehiclelogbook.models.Maintenance;
import com.valrivan.travellogs_vehiclelogbook.models.Place;
import com.valrivan.travellogs_vehiclelogbook.models.Trip;

import java.util.Date;

public interface VehicleRealmProxyInterface {
    public String realmGet$uniqueIdentifier();
    public Boolean realmGet$workWithBT();
    public String realmGet$capacity();
    public String realmGet$plate();
    public String realmGet$make();
    public Driver realmGet$driver();
    public BTDevice realmGet$btDevice();
    public byte[] realmGet$imageData();
    /**
     * Each list here has a counterpart single vehicle link on the other record, for example Trip
     * has realmGet$vehicle, and the list and that link are written through different setters.
     */
    public RealmList<Place> realmGet$place();
    public RealmList<Expense> realmGet$expenses();
    public RealmList<Maintenance> realmGet$maintenance();
    public RealmList<Trip> realmGet$trips();
    public Date realmGet$lastEditedDate();
    public void realmSet$uniqueIdentifier(String value);
    public void realmSet$workWithBT(Boolean value);
    public void realmSet$capacity(String value);
    public void realmSet$plate(String value);
    public void realmSet$make(String value);
    public void realmSet$driver(Driver value);
    public void realmSet$btDevice(BTDevice value);
    public void realmSet$imageData(byte[] value);
    public void realmSet$place(RealmList<Place> value);
    public void realmSet$expenses(RealmList<Expense> value);
    public void realmSet$maintenance(RealmList<Maintenance> value);
    public void realmSet$trips(RealmList<Trip> value);
    public void realmSet$lastEditedDate(Date value);
}
