/*
 * Checks two Settings switches by their effects elsewhere in the app. It switches route recording
 * on, then simulates a Bluetooth ACL connect, two location fixes and a disconnect for a vehicle
 * tied to that device address. After that, the trip's route must hold the recorded points on the
 * Routes map. It then turns the kilometres switch off and expects the Trips list to show miles.
 * GeocoderShadow stands in for address lookups during the trip.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import static com.valrivan.travellogs_vehiclelogbook.Screens.menu;
import static com.valrivan.travellogs_vehiclelogbook.Screens.rows;
import static com.valrivan.travellogs_vehiclelogbook.helpers.BluetoothTripsTest.acl;
import static com.valrivan.travellogs_vehiclelogbook.helpers.BluetoothTripsTest.fix;
import static com.valrivan.travellogs_vehiclelogbook.helpers.BluetoothTripsTest.vehicle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.location.LocationManager;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.valrivan.travellogs_vehiclelogbook.GeocoderShadow;
import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.Screens;
import com.valrivan.travellogs_vehiclelogbook.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class SettingsTest {

    @Test
    public void recordRoutesKeepsABluetoothTripsRouteAndMilesShowInTheTripsList() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A last known fix exists before the trip starts, but the route checked below contains
        // only the two fixes simulated while connected, not this one.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(52.0, 13.0));
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                vehicle(realm, "car", "CAR1", "AA:AA:AA:AA:AA:01", true);
            }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();

        menu(main, R.id.settingsItem);
        assertEquals("Settings", main.getTitle().toString());
        CompoundButton recordRoutes = main.findViewById(R.id.recordRouteSwitch);
        // Route recording is off by default, so the click below turns it on before the trip
        // begins.
        assertFalse(recordRoutes.isChecked());
        recordRoutes.performClick();

        acl(BluetoothDevice.ACTION_ACL_CONNECTED, "AA:AA:AA:AA:AA:01");
        shadowOf(locationManager).simulateLocation(fix(52.0135, 13.0));
        shadowOf(locationManager).simulateLocation(fix(52.027, 13.0));
        // Runs the queued location callbacks before the disconnect, so both fixes are stored
        // before the trip ends.
        Screens.idle();
        acl(BluetoothDevice.ACTION_ACL_DISCONNECTED, "AA:AA:AA:AA:AA:01");

        menu(main, R.id.routesItem);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Lays out the Routes list so that openRow can click its first row.
        rows(list);
        assertEquals(Arrays.asList(new LatLng(52.0135, 13.0), new LatLng(52.027, 13.0)),
                RoutesAndOverviewTest.openRow(main, list, 0).getPolylines().get(0).getPoints());

        menu(main, R.id.settingsItem);
        CompoundButton useKilometres = main.findViewById(R.id.useKmSwitch);
        // Kilometres are on by default; the click switches the app to miles.
        assertTrue(useKilometres.isChecked());
        useKilometres.performClick();
        menu(main, R.id.tripsItem);
        List<String> trips = rows((RecyclerView) main.findViewById(R.id.recycler_view));
        // The trip row now reports its distance in miles.
        assertTrue(trips.get(0), trips.get(0).contains("3mi"));
    }
}
