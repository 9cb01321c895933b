/*
 * Declares paired realmGet$ and realmSet$ accessors for the six properties of a BTDevice record,
 * so callers read and write each stored value through these methods; the record points to one
 * Vehicle and one Place as single links, next to its name, deviceUID and edit timestamp.
 */
package io.realm;

import com.valrivan.travellogs_vehiclelogbook.models.Place;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import java.util.Date;

public interface BTDeviceRealmProxyInterface {
    public String realmGet$uniqueIdentifier();
    public Vehicle realmGet$vehicle();
    public Place realmGet$place();
    public String realmGet$name();
    public Date realmGet$lastEditedDate();
    public String realmGet$deviceUID();
    public void realmSet$uniqueIdentifier(String value);
    public void realmSet$vehicle(Vehicle value);
    public void realmSet$place(Place value);
    public void realmSet$name(String value);
    public void realmSet$lastEditedDate(Date value);
    public void realmSet$deviceUID(String value);
}
