/*
 * Robolectric tests for places. One creates a place through PlaceDetailsActivity and
 * PlaceAddressSelectActivity, fires its geofence with simulated locations, and checks that
 * deleting the place stops the fence. One tests the address screen's geocoder search, and one its
 * fallback to the device's last known fix. GeocoderShadow makes every address text equal its
 * coordinates, so the expected texts are built with addressOf. Results between activities are
 * passed by hand: the test peeks at the request, builds the started activity, and hands its result
 * intent back through receiveResult.
 */
package com.valrivan.travellogs_vehiclelogbook.activities;

import static com.valrivan.travellogs_vehiclelogbook.Screens.confirm;
import static com.valrivan.travellogs_vehiclelogbook.Screens.idle;
import static com.valrivan.travellogs_vehiclelogbook.Screens.menu;
import static com.valrivan.travellogs_vehiclelogbook.Screens.next;
import static com.valrivan.travellogs_vehiclelogbook.Screens.pick;
import static com.valrivan.travellogs_vehiclelogbook.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.valrivan.travellogs_vehiclelogbook.GeocoderShadow;
import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.helpers.GeofenceTransitionsIntentService;
import com.valrivan.travellogs_vehiclelogbook.models.Place;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.util.Collections;

/**
 * GeocoderShadow replaces Geocoder for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class PlacesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Realm realm = Realm.getDefaultInstance();

    @Test
    public void aPlaceWithAPickedAddressAndAVehicleIsStoredListedAndWatchedUntilDeleted() {
        // Fine location is granted before MainActivity is built, so the app may watch the device's
        // location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The primary key is "car"; the plate "CAR1" is the title picked from the vehicle
                // popup later.
                realm.createObject(Vehicle.class, "car").setPlate("CAR1");
            }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu(main, R.id.placesItem);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // In the Places section, this add item opens PlaceDetailsActivity for a new place.
        menu(main, R.id.addTrip);
        PlaceDetailsActivity details = next(main, PlaceDetailsActivity.class);
        ((EditText) details.findViewById(R.id.nameField)).setText("Office");
        ((Switch) details.findViewById(R.id.startSwitch)).setChecked(true);

        // A name without an address is refused with a toast.
        menu(details, R.id.saveItem);
        assertEquals("Address needs to be assigned.", ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.selectAddressButton).performClick();
        // Peeking leaves the intent in place for next() to consume, and keeps the request whose
        // code receiveResult must match.
        Intent request = shadowOf(details).peekNextStartedActivityForResult().intent;
        PlaceAddressSelectActivity select = next(details, PlaceAddressSelectActivity.class);
        idle();
        // Tapping the map at 52.0, 13.0 sets the place's point.
        map(select).getOnMapClickListener().onMapClick(new LatLng(52.0, 13.0));
        ((Toolbar) select.findViewById(R.id.bottom_toolbar)).getMenu().performIdentifierAction(R.id.largeRadius, 0);
        assertEquals("Radius: 300m", ((TextView) select.findViewById(R.id.radiusLabel)).getText().toString());
        menu(select, R.id.saveItem);
        // The address screen's result is delivered as RESULT_OK, as Android would on returning.
        shadowOf(details).receiveResult(request, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        // An address alone is still refused while no vehicle is chosen, and nothing is stored.
        menu(details, R.id.saveItem);
        assertEquals("A Vehicle or Address needs to be assigned.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, realm.where(Place.class).findAll().size());

        pick(details.findViewById(R.id.vehicleButton), "CAR1");
        menu(details, R.id.saveItem);
        Place place = realm.where(Place.class).findFirst();
        assertEquals(300, place.getRadius());
        assertEquals("CAR1", place.getVehicle().getPlate());
        // One row whose texts are joined by " | ": the name, the address that GeocoderShadow
        // formats as "52.0000,13.0000", and the start-on-leave label.
        assertEquals(Collections.singletonList("Office | " + GeocoderShadow.addressOf(52.0, 13.0) + "  | Starts trips on leave"), rows(list));
        // Saving alone has not fired the fence, so no service has started yet.
        assertNull(shadowOf(app).getNextStartedService());
        // Standing at the centre of the 300 m fence fires it, and the receiver starts the
        // transitions service, which is the next started service.
        moveTo(52.0, 13.0);
        assertEquals(GeofenceTransitionsIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A second place's fence leaves the first one's watched.
        menu(main, R.id.addTrip);
        PlaceDetailsActivity second = next(main, PlaceDetailsActivity.class);
        second.findViewById(R.id.selectAddressButton).performClick();
        Intent secondRequest = shadowOf(second).peekNextStartedActivityForResult().intent;
        PlaceAddressSelectActivity secondSelect = next(second, PlaceAddressSelectActivity.class);
        map(secondSelect).getOnMapClickListener().onMapClick(new LatLng(48.0, 11.0));
        menu(secondSelect, R.id.saveItem);
        shadowOf(second).receiveResult(secondRequest, Activity.RESULT_OK, shadowOf(secondSelect).getResultIntent());
        pick(second.findViewById(R.id.vehicleButton), "CAR1");
        // The second place at 48.0, 11.0 has the default radius and the same vehicle.
        menu(second, R.id.saveItem);
        assertEquals(2, rows(list).size());
        // Adding the second fence fires nothing at the current position.
        assertNull(shadowOf(app).getNextStartedService());
        // 0.1 degrees of latitude is about 11 km, far outside 300 m, so this move leaves the first
        // fence; the service starting shows that fence is still watched.
        moveTo(52.1, 13.0);
        assertEquals(GeofenceTransitionsIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Row 0 opens a place's details, the screen that carries the delete button.
        list.getChildAt(0).performClick();
        PlaceDetailsActivity delete = next(main, PlaceDetailsActivity.class);
        delete.findViewById(R.id.deleteButton).performClick();
        // Answers the delete confirmation with Delete, which removes the place and closes the
        // screen.
        confirm();
        assertEquals(1, rows(list).size());
        moveTo(52.0, 13.0);
        // Going back into the first place's circle starts no service, so its fence was removed
        // with it. This also shows that row 0 was the first place.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void theAddressSelectScreenReturnsASearchedAddressFoundByTheGeocoder() {
        // These extras give the screen a starting point and a radius of 150.
        Intent open = new Intent(app, PlaceAddressSelectActivity.class)
                .putExtra("place.latitude", 52.0).putExtra("place.longitude", 13.0).putExtra("place.radius", 150);
        PlaceAddressSelectActivity select = Robolectric.buildActivity(PlaceAddressSelectActivity.class, open).setup().get();
        idle();
        EditText address = select.findViewById(R.id.addressField);
        // The field is filled by reverse geocoding the starting point and ends with a newline
        // after the single address line.
        assertEquals(GeocoderShadow.addressOf(52.0, 13.0) + "\n", address.getText().toString());

        // An address the geocoder can't find leaves the point as it was.
        address.setText("Nowhere");
        select.searchAddressPress(null);

        // The shadow parses "52.5,13.4" into that point.
        address.setText("52.5,13.4");
        select.searchAddressPress(null);
        menu(select, R.id.saveItem);

        Intent result = shadowOf(select).getResultIntent();
        assertEquals(52.5, result.getDoubleExtra("place.latitude", 0), 0);
        assertEquals(13.4, result.getDoubleExtra("place.longitude", 0), 0);
        // The radius from the intent comes back unchanged, since no radius item was tapped.
        assertEquals(150, result.getIntExtra("place.radius", 0));
        // A successful save finishes the screen.
        assertTrue(select.isFinishing());
    }

    @Test
    public void withoutAStartingPointTheScreenTakesTheDevicesLastFixOrAsksForAPoint() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With no extras and no last fix the screen has no point, so saving is refused and the
        // screen stays open.
        PlaceAddressSelectActivity unplaced = Robolectric.buildActivity(PlaceAddressSelectActivity.class).setup().get();
        idle();
        menu(unplaced, R.id.saveItem);
        assertEquals("Address needs to be assigned.", ShadowToast.getTextOfLatestToast());
        assertFalse(unplaced.isFinishing());

        // The fix may come before the map is ready; it is shown once the map has loaded.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.0);
        fix.setLongitude(11.0);
        // The fix is put in place before the second screen starts, so it is available while the
        // map may still be loading.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        PlaceAddressSelectActivity located = Robolectric.buildActivity(PlaceAddressSelectActivity.class).setup().get();
        idle();
        assertEquals(GeocoderShadow.addressOf(48.0, 11.0) + "\n", ((EditText) located.findViewById(R.id.addressField)).getText().toString());
        // Exactly one marker is placed, for the device's fix.
        assertEquals(1, map(located).getMarkers().size());
        menu(located, R.id.saveItem);
        assertEquals(48.0, shadowOf(located).getResultIntent().getDoubleExtra("place.latitude", 0), 0);
    }

    /**
     * getMapAsync may call back later, so the looper is drained before the map is read. The result
     * is null if the callback never ran. A one-element array is used because the anonymous
     * callback can capture only effectively final locals.
     */
    private static GoogleMap map(Activity activity) {
        final GoogleMap[] map = new GoogleMap[1];
        ((MapView) activity.findViewById(R.id.mapView)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        idle();
        return map[0];
    }

    private void moveTo(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // simulateLocation delivers the fix to registered listeners, and idle then runs what they
        // post.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        idle();
    }
}
