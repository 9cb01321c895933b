/*
 * Checks the Routes list, the route details map and the Overview map, all fed by trips written
 * straight into the default Realm. Routes are stored as Java-serialized ArrayList<Double> byte
 * arrays, one array for latitudes and one for longitudes. The tests then read the GoogleMap that
 * the screen drew on to check its polylines and camera bounds. openRow and map() take a
 * RecyclerView that has already been laid out and idle the main looper, so the map callbacks have
 * run before anything is asserted. SettingsTest reuses openRow as well.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import static com.valrivan.travellogs_vehiclelogbook.Screens.menu;
import static com.valrivan.travellogs_vehiclelogbook.Screens.next;
import static com.valrivan.travellogs_vehiclelogbook.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.Screens;
import com.valrivan.travellogs_vehiclelogbook.activities.MainActivity;
import com.valrivan.travellogs_vehiclelogbook.activities.RouteDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.models.Route;
import com.valrivan.travellogs_vehiclelogbook.models.Trip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoutesAndOverviewTest {

    private final Realm realm = Realm.getDefaultInstance();

    @Test
    public void aTripsRecordedRouteOpensFromTheRoutesListAsARedLineWithTheCameraOnItsBounds() {
        saveTrip("old", 1000, "Older", null);
        // "new" starts later than "old", so it is listed first. Its bounds span latitudes
        // 52.50–52.52 and longitudes 13.38–13.45.
        saveTrip("new", 2000, "Commute", route("r", Arrays.asList(52.50, 52.52, 52.51), Arrays.asList(13.40, 13.38, 13.45)));

        MainActivity main = openRoutes();
        assertEquals("Routes", main.getTitle().toString());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        List<String> shown = rows(list);
        assertEquals(2, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("Commute"));
        assertTrue(shown.get(1), shown.get(1).contains("Older"));

        GoogleMap map = openRow(main, list, 0);
        assertEquals(1, map.getPolylines().size());
        PolylineOptions line = map.getPolylines().get(0);
        assertEquals(Color.RED, line.getColor());
        // The line keeps the recorded order of points, while the bounds below take the minimum and
        // maximum of each coordinate: southwest (52.50, 13.38) and northeast (52.52, 13.45).
        assertEquals(Arrays.asList(new LatLng(52.50, 13.40), new LatLng(52.52, 13.38), new LatLng(52.51, 13.45)), line.getPoints());
        LatLngBounds bounds = map.getCameraUpdate().getBounds();
        assertEquals(new LatLng(52.50, 13.38), bounds.southwest);
        assertEquals(new LatLng(52.52, 13.45), bounds.northeast);
        // No toast was shown, because the route has points.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTripWithoutARouteOrWithAnEmptyOneSaysNoRouteWasRecorded() {
        saveTrip("none", 1000, "No route", null);
        saveTrip("empty", 2000, "Empty route", route("e", new ArrayList<Double>(), new ArrayList<Double>()));
        MainActivity main = openRoutes();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Lays out the rows before they are clicked; getChildAt returns nothing for rows that are
        // not attached yet.
        rows(list);

        // Row 0 is the empty route (start 2000) and row 1 is the trip without a route (start
        // 1000). Both must draw nothing, leave the camera unset and show the same toast.
        for (int row = 0; row < 2; row++) {
            ShadowToast.reset();
            GoogleMap map = openRow(main, list, row);
            assertEquals("No route recorded for this trip.", ShadowToast.getTextOfLatestToast());
            assertEquals(0, map.getPolylines().size());
            assertNull(map.getCameraUpdate());
        }
    }

    @Test
    public void theOverviewMapShowsTheNewestRecordedRouteWithPointsAndNothingWithoutRoutes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        menu(main, R.id.overviewItem);
        assertEquals("Overview", main.getTitle().toString());
        // With no trips saved, the Overview draws no line.
        assertEquals(0, map(main).getPolylines().size());

        saveTrip("old", 1000, "Older", route("o", Arrays.asList(48.1, 48.2), Arrays.asList(11.5, 11.6)));
        saveTrip("new", 2000, "Commute", route("r", Arrays.asList(52.50, 52.52), Arrays.asList(13.45, 13.38)));
        saveTrip("newer", 3000, "No route", null);
        // "newest" has an empty route and "newer" has none, so the newest trip with points is
        // "new"; the older trip "old" is not drawn either.
        saveTrip("newest", 4000, "Empty route", route("e", new ArrayList<Double>(), new ArrayList<Double>()));
        // Switching away from the Overview and back makes it read the trips saved since it first
        // opened.
        menu(main, R.id.tripsItem);
        menu(main, R.id.overviewItem);
        GoogleMap map = map(main);
        assertEquals(1, map.getPolylines().size());
        assertEquals(Color.RED, map.getPolylines().get(0).getColor());
        // The points keep their stored order (13.45, then 13.38), but the bounds still come out as
        // southwest 13.38 and northeast 13.45.
        assertEquals(Arrays.asList(new LatLng(52.50, 13.45), new LatLng(52.52, 13.38)), map.getPolylines().get(0).getPoints());
        LatLngBounds bounds = map.getCameraUpdate().getBounds();
        assertEquals(new LatLng(52.50, 13.38), bounds.southwest);
        assertEquals(new LatLng(52.52, 13.45), bounds.northeast);
    }

    private MainActivity openRoutes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        menu(main, R.id.routesItem);
        return main;
    }

    /** Taps a row of the Routes list and returns the map that RouteDetailsActivity drew on. */
    static GoogleMap openRow(MainActivity main, RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        RouteDetailsActivity details = next(main, RouteDetailsActivity.class);
        Screens.idle();
        return map(details);
    }

    /** The map of the screen's MapView, once the screen has drawn on it. */
    private static GoogleMap map(Activity screen) {
        // A one-element array lets the anonymous callback hand the map out. If the callback never
        // runs during idle(), the result is null.
        final GoogleMap[] map = new GoogleMap[1];
        ((MapView) screen.findViewById(R.id.mapView)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        Screens.idle();
        return map[0];
    }

    /**
     * Start times are scaled by 1,000,000 ms, so 1000 becomes 1e9 ms and 2000 becomes 2e9 ms. A
     * larger start is therefore a later trip, and each trip ends one hour (3,600,000 ms) after it
     * starts.
     */
    private void saveTrip(final String id, final long start, final String purpose, final Route route) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Trip trip = realm.createObject(Trip.class, id);
                trip.setStartDate(new Date(start * 1000000));
                trip.setEndDate(new Date(start * 1000000 + 3600000));
                trip.setInProgress(false);
                trip.setPurpose(purpose);
                if (route != null) {
                    // copyToRealmOrUpdate stores the unmanaged Route built by route() and returns
                    // the managed copy the trip has to link to.
                    trip.setRoute(realm.copyToRealmOrUpdate(route));
                }
            }
        });
    }

    private static Route route(String id, List<Double> latitudes, List<Double> longitudes) {
        Route route = new Route();
        route.setUniqueIdentifier(id);
        route.setRouteDataLatitude(serialize(latitudes));
        route.setRouteDataLongitude(serialize(longitudes));
        return route;
    }

    /**
     * Copies the values into an ArrayList before writing, so the bytes always hold an ArrayList
     * whatever List type the caller passed. An IOException is rethrown unchecked so the
     * transaction fails visibly.
     */
    private static byte[] serialize(List<Double> values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ArrayList<>(values));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return bytes.toByteArray();
    }
}
