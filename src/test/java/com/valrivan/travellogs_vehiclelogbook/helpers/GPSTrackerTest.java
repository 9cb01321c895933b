/*
 * Checks that a trip still starts, is tracked and ends when only coarse location is granted. It
 * also checks that the tracker starts trips again after its Play services connection is suspended
 * and restored. The test seeds one Bluetooth vehicle with BluetoothTripsTest.vehicle and connects
 * and disconnects its device through acl. Between the two trips it calls the tracker singleton's
 * connection callbacks directly.
 */
package com.valrivan.travellogs_vehiclelogbook.helpers;

import static com.valrivan.travellogs_vehiclelogbook.helpers.BluetoothTripsTest.acl;
import static com.valrivan.travellogs_vehiclelogbook.helpers.BluetoothTripsTest.fix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.location.LocationManager;

import com.valrivan.travellogs_vehiclelogbook.GeocoderShadow;
import com.valrivan.travellogs_vehiclelogbook.Screens;
import com.valrivan.travellogs_vehiclelogbook.models.Trip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;
import io.realm.Sort;

/**
 * GPSTracker locates and tracks trips with coarse location alone, and again after its
 * connection comes back. A class of its own, as GPSTracker keeps the context of its first test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class GPSTrackerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = app.getSystemService(LocationManager.class);
    private final Realm realm = Realm.getDefaultInstance();

    @Test
    public void tripsAreLocatedWithCoarseLocationAloneAndTrackedAgainAfterAReconnection() {
        // Only coarse location is granted here, not the fine permission that BluetoothTripsTest
        // grants.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                BluetoothTripsTest.vehicle(realm, "car", "CAR1", "AA:AA:AA:AA:AA:01", true);
            }
        });
        Screens.idle();
        // Set after the vehicle exists and before the connect, so the new trip has a position to
        // start from.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(52.0, 13.0));

        acl(BluetoothDevice.ACTION_ACL_CONNECTED, "AA:AA:AA:AA:AA:01");
        // findFirst relies on this being the only trip the test has created.
        Trip trip = realm.where(Trip.class).findFirst();
        assertTrue(trip.getInProgress());
        assertEquals(NotificationBarService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // 0.01 degrees north is about 1.1 km, a movement for the tracker to record before the
        // disconnect.
        shadowOf(locationManager).simulateLocation(fix(52.01, 13.0));
        Screens.idle();
        acl(BluetoothDevice.ACTION_ACL_DISCONNECTED, "AA:AA:AA:AA:AA:01");
        assertFalse(trip.getInProgress());

        // Play services drops the connection and brings it back.
        GPSTracker.getInstance().onConnectionSuspended(1);
        GPSTracker.getInstance().onConnected(null);
        acl(BluetoothDevice.ACTION_ACL_CONNECTED, "AA:AA:AA:AA:AA:01");
        assertTrue(realm.where(Trip.class).findAllSorted("startDate", Sort.DESCENDING).first().getInProgress());
        // The earlier check consumed the first NotificationBarService start, so this entry comes
        // from the trip started after reconnecting.
        assertEquals(NotificationBarService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
