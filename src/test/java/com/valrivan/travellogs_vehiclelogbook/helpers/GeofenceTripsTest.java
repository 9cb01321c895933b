/*
 * Checks that geofences drive trips. A car has two places at the same centre: a 100 m office that
 * starts a trip on leave and ends it on entry, and a 5000 m district that does neither. A boot
 * broadcast registers the fences again and simulated fixes move the device. runGeofenceService
 * plays the queued GeofenceTransitionsIntentService intents by hand and returns how many ran.
 * Moving about 1.1 km north leaves only the office, which starts the trip and its notification;
 * coming back enters the office and ends the trip.
 */
package com.valrivan.travellogs_vehiclelogbook.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.valrivan.travellogs_vehiclelogbook.Screens;
import com.valrivan.travellogs_vehiclelogbook.models.Place;
import com.valrivan.travellogs_vehiclelogbook.models.Trip;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

/**
 * After boot every place's fence is watched again; leaving a start-on-leave place starts a
 * trip for its vehicle and entering a stop-on-entry place ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTripsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = app.getSystemService(LocationManager.class);
    private final Realm realm = Realm.getDefaultInstance();

    @Test
    public void leavingAndEnteringAPlaceStartAndEndItsVehiclesTrip() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The device starts at the places' centre, inside both fences.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(52.0, 13.0));
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Vehicle car = realm.createObject(Vehicle.class, "car");
                car.setPlate("CAR1");
                place(realm, "office", car, 100, true, true);
                place(realm, "district", car, 5000, false, false);
            }
        });

        // setPackage aims the boot broadcast at this app's own receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        Screens.idle();
        // Both fences are watched again and the device is inside both; neither starts a trip.
        assertEquals(2, runGeofenceService());
        assertEquals(0, realm.where(Trip.class).findAll().size());

        // 0.01 degrees of latitude is about 1.1 km: beyond the office's 100 m but well inside the
        // district's 5000 m, so one transition is handled.
        shadowOf(locationManager).simulateLocation(fix(52.01, 13.0));
        Screens.idle();
        assertEquals(1, runGeofenceService());
        Screens.idle();
        Trip trip = realm.where(Trip.class).findFirst();
        assertTrue(trip.getInProgress());
        assertEquals("CAR1", trip.getVehicle().getPlate());
        // "android.title" is the key of Notification.EXTRA_TITLE, read from the first posted
        // notification.
        assertEquals("Trip Started - CAR1", shadowOf(app.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0).extras.getString("android.title"));

        shadowOf(locationManager).simulateLocation(fix(52.0, 13.0));
        Screens.idle();
        assertEquals(1, runGeofenceService());
        Screens.idle();
        // trip is a live Realm object, so it shows the end written by the service.
        assertFalse(trip.getInProgress());
    }

    /**
     * Must run inside a transaction; every place shares the centre 52.0, 13.0 and differs only in
     * radius and flags.
     */
    private static void place(Realm realm, String uid, Vehicle vehicle, int radius, boolean startOnLeave, boolean stopOnEntry) {
        Place place = realm.createObject(Place.class, uid);
        place.setName(uid);
        place.setVehicle(vehicle);
        place.setLatitude(52.0);
        place.setLongitude(13.0);
        place.setRadius(radius);
        place.setStartOnLeave(startOnLeave);
        place.setStopOnEntry(stopOnEntry);
    }

    /** Runs the geofence service for each intent it was started with, as Android would. */
    private int runGeofenceService() {
        int runs = 0;
        // Each call removes one intent from the shadow's queue, so intents for other services are
        // dropped, not kept for later checks.
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            if (intent.getComponent().getClassName().equals(GeofenceTransitionsIntentService.class.getName())) {
                // handleIntent runs the service's work on this thread, so its effects are in place
                // once the call returns.
                Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, intent).create().handleIntent();
                runs++;
            }
        }
        return runs;
    }

    /**
     * No time is set here, unlike BluetoothTripsTest.fix.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
