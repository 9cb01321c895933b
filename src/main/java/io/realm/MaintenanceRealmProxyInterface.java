/*
 * Declares accessors for a Maintenance record, which carries a date, notes, an int odometer
 * reading and bytes exposed as imageDate, links to one Vehicle, and holds its MaintenanceItem
 * entries in a RealmList.
 */
package io.realm;

import com.valrivan.travellogs_vehiclelogbook.models.MaintenanceItem;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import java.util.Date;

public interface MaintenanceRealmProxyInterface {
    public String realmGet$uniqueIdentifier();
    public Date realmGet$date();
    public String realmGet$notes();
    /**
     * The odometer is an int, so readings are whole units and can never be null.
     */
    public int realmGet$odometer();
    public byte[] realmGet$imageDate();
    public Vehicle realmGet$vehicle();
    /**
     * Each MaintenanceItem also has its own maintenance link, and the list here and that link are
     * written through separate setters.
     */
    public RealmList<MaintenanceItem> realmGet$items();
    public Date realmGet$lastEditedDate();
    public void realmSet$uniqueIdentifier(String value);
    public void realmSet$date(Date value);
    public void realmSet$notes(String value);
    public void realmSet$odometer(int value);
    public void realmSet$imageDate(byte[] value);
    public void realmSet$vehicle(Vehicle value);
    public void realmSet$items(RealmList<MaintenanceItem> value);
    public void realmSet$lastEditedDate(Date value);
}
