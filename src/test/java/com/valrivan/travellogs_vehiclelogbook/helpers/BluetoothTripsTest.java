/*
 * Drives a vehicle's trips end to end through Bluetooth connection broadcasts and simulated GPS
 * fixes, then reads the stored trips back from Realm. The single test seeds two vehicles and an
 * old finished trip. It then connects and disconnects devices with acl, feeds positions through
 * the shadow LocationManager, and checks odometer, addresses, route and the notification service
 * on each trip that newestTrip returns. The static helpers vehicle, acl and fix are shared with
 * GPSTrackerTest, so device addresses and fixes take the same form in both classes.
 */
package com.valrivan.travellogs_vehiclelogbook.helpers;

import static com.valrivan.travellogs_vehiclelogbook.GeocoderShadow.addressOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.valrivan.travellogs_vehiclelogbook.GeocoderShadow;
import com.valrivan.travellogs_vehiclelogbook.Screens;
import com.valrivan.travellogs_vehiclelogbook.models.BTDevice;
import com.valrivan.travellogs_vehiclelogbook.models.Trip;
import com.valrivan.travellogs_vehiclelogbook.models.TripLocation;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;
import io.realm.Sort;

import java.util.Date;

/**
 * A vehicle's Bluetooth device starts and ends trips, tracked by GPSTracker. One
 * test, since both are singletons that keep the context of the first test that starts them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class BluetoothTripsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = app.getSystemService(LocationManager.class);
    /**
     * Trips read from this Realm are live managed objects, so a trip fetched before a disconnect
     * shows the values written afterwards without a new query.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @Test
    public void aVehiclesDeviceStartsATrackedTripAndEndsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A new trip takes this fix as its start location and its geocoded address as its origin,
        // as the checks on 52.0 further down show.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(52.0, 13.0));
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Vehicle car = vehicle(realm, "car", "CAR1", "AA:AA:AA:AA:AA:01", true);
                vehicle(realm, "van", "VAN1", "AA:AA:AA:AA:AA:02", false);
                // Dated at epoch zero so any trip started later sorts ahead of it in newestTrip,
                // and its stop reading of 1000 is what the next trip starts from.
                Trip last = realm.createObject(Trip.class, "last");
                last.setVehicle(car);
                last.setStartDate(new Date(0));
                last.setOdometerStop(1000);
            }
        });

        // A device of no vehicle, or of a vehicle that doesn't work with Bluetooth, starts nothing.
        acl(BluetoothDevice.ACTION_ACL_CONNECTED, "AA:AA:AA:AA:AA:03");
        acl(BluetoothDevice.ACTION_ACL_CONNECTED, "AA:AA:AA:AA:AA:02");
        assertEquals(1, realm.where(Trip.class).findAll().size());

        acl(BluetoothDevice.ACTION_ACL_CONNECTED, "AA:AA:AA:AA:AA:01");
        Trip trip = newestTrip();
        assertTrue(trip.getInProgress());
        assertEquals("CAR1", trip.getVehicle().getPlate());
        // The expected origin is the shadow geocoder's address for the start fix, with a newline
        // appended.
        assertEquals(addressOf(52.0, 13.0) + "\n", trip.getOrigin());
        assertEquals(52.0, trip.getStartLocation().getLatitude(), 0);
        assertEquals(1000, trip.getOdometerStart());
        // Starting a trip also starts NotificationBarService; getNextStartedService consumes that
        // entry, so later checks see only services started after it.
        assertEquals(NotificationBarService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Two fixes of about 1.5 km each, as the car drives north.
        shadowOf(locationManager).simulateLocation(fix(52.0135, 13.0));
        // Each step is 0.0135 degrees of latitude, about 1.5 km at roughly 111 km per degree, so
        // the car covers about 3 km.
        shadowOf(locationManager).simulateLocation(fix(52.027, 13.0));
        Screens.idle();
        acl(BluetoothDevice.ACTION_ACL_DISCONNECTED, "AA:AA:AA:AA:AA:01");
        assertFalse(trip.getInProgress());
        // 1000 plus the roughly 3 km driven, counted before the test switches the unit to miles.
        assertEquals(1003, trip.getOdometerStop());
        assertEquals(addressOf(52.027, 13.0) + "\n", trip.getDestination());
        assertEquals(NotificationBarService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Routes are kept only when Settings' "Record routes" is on (SettingsTest).
        assertNull(trip.getRoute());

        // In miles, the next trip starts from the last one's end odometer.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PREF_USE_KM", false).apply();
        // Started while the last known position is 52.027, where the first trip ended.
        acl(BluetoothDevice.ACTION_ACL_CONNECTED, "AA:AA:AA:AA:AA:01");
        Trip second = newestTrip();
        assertEquals(1003, second.getOdometerStart());
        shadowOf(locationManager).simulateLocation(fix(52.0, 13.0));
        Screens.idle();
        acl(BluetoothDevice.ACTION_ACL_DISCONNECTED, "AA:AA:AA:AA:AA:01");
        // Going back from 52.027 to 52.0 is about 3 km, roughly 1.9 miles, which the trip stores
        // as 2 over its start.
        assertEquals(1003 + 2, second.getOdometerStop());

        // A trip in progress that nothing tracks ends with an estimate from its start location.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Written straight into Realm, so no tracker followed this trip; dated now, so
                // newestTrip picks it.
                Trip trip = realm.createObject(Trip.class, "untracked");
                trip.setVehicle(realm.where(Vehicle.class).equalTo("uniqueIdentifier", "car").findFirst());
                trip.setStartDate(new Date());
                trip.setInProgress(true);
                trip.setOdometerStart(2000);
                TripLocation start = realm.createObject(TripLocation.class, "start");
                start.setLatitude(52.027);
                start.setLongitude(13.0);
                trip.setStartLocation(start);
            }
        });
        // The last known fix is still 52.0 from the second trip's end, so the estimate is the same
        // 3 km, about 1.9 miles, from this trip's 52.027 start, again stored as 2.
        acl(BluetoothDevice.ACTION_ACL_DISCONNECTED, "AA:AA:AA:AA:AA:01");
        Trip untracked = newestTrip();
        assertFalse(untracked.getInProgress());
        assertEquals(2000 + 2, untracked.getOdometerStop());
        assertEquals(" (Trip tracking was interrupted. End Odometer was estimated)", untracked.getPurpose());
        assertNull(untracked.getRoute());
    }

    private Trip newestTrip() {
        // Sorting by startDate, newest first, gives the latest trip; first() throws if no trip
        // exists at all.
        return realm.where(Trip.class).findAllSorted("startDate", Sort.DESCENDING).first();
    }

    /**
     * Must run inside a Realm transaction. It creates the vehicle and a BTDevice keyed uid +
     * "-device" and links them both ways; calling it twice with one uid clashes on the primary
     * key.
     */
    public static Vehicle vehicle(Realm realm, String uid, String plate, String address, boolean workWithBT) {
        Vehicle vehicle = realm.createObject(Vehicle.class, uid);
        vehicle.setPlate(plate);
        vehicle.setWorkWithBT(workWithBT);
        BTDevice device = realm.createObject(BTDevice.class, uid + "-device");
        device.setDeviceUID(address);
        device.setVehicle(vehicle);
        vehicle.setBtDevice(device);
        return vehicle;
    }

    /** Broadcasts a Bluetooth connection change of the device with this address. */
    public static void acl(String action, String address) {
        // getRemoteDevice rejects a string that is not a valid MAC address, so addresses must keep
        // the colon-separated upper-case hex form.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        // The device goes in EXTRA_DEVICE, where a receiver finds which device changed.
        // Screens.idle follows, so callers run their checks only after idling.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        Screens.idle();
    }

    public static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time, unlike the fix helper in GeofenceTripsTest, which leaves
        // the time unset.
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
