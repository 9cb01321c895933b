/*
 * Shows a recorded trip's path on a Google map. onCreate reads the trip id from the launching
 * intent and asks the MapView for its map. Once the map is ready, the trip is looked up in the
 * default Realm and its stored latitude and longitude lists are paired into points. The points are
 * drawn as one red polyline and the camera is fitted to them. A trip with no route, or with an
 * empty point list, gets a long toast instead. The MapView receives the activity's create and
 * destroy callbacks, and it is resumed only after the map callback runs.
 */
package com.valrivan.travellogs_vehiclelogbook.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.models.Route;
import com.valrivan.travellogs_vehiclelogbook.models.Trip;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RouteDetailsActivity extends AppCompatActivity {

    /**
     * Set from the intent extra in onCreate. When the extra is absent this is null, and the map is
     * resumed with nothing drawn on it.
     */
    public String tripUID;
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_details);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        setTitle("Route Details");

        tripUID = getIntent().getStringExtra("com.valrivan.travellogs_vehiclelogbook.tripUID");

        mapView = findViewById(R.id.mapView);
        // The MapView needs the activity lifecycle forwarded to it, and passing the saved state
        // lets it restore its own state.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {

                if (tripUID != null) {

                    // Opened for this callback and closed below once drawing is done, so the Trip
                    // and Route objects are only used while it is open.
                    final Realm realm = Realm.getDefaultInstance();
                    Trip currentTrip = realm.where(Trip.class).equalTo("uniqueIdentifier", tripUID).findFirst();
                    Route route = currentTrip.getRoute();

                    if (route != null) {
                        try {
                            // The Route getters sit inside the try because they declare
                            // IOException. Such a failure is only logged, which skips the drawing
                            // but still reaches realm.close().
                            ArrayList<Double> routeDataLatitudeList = route.getRouteDataLatitudeList();
                            ArrayList<Double> routeDataLongitudeList = route.getRouteDataLongitudeList();

                            if (routeDataLatitudeList != null && routeDataLatitudeList.size() > 0) {

                                List<LatLng> decodedPath = new ArrayList<>();

                                // Both lists are read with the same index, so point i pairs the
                                // i-th latitude with the i-th longitude. The latitude list's size
                                // sets the number of points.
                                for (int i = 0; i < routeDataLatitudeList.size(); i++) {
                                    decodedPath.add(new LatLng(
                                            routeDataLatitudeList.get(i),
                                            routeDataLongitudeList.get(i)
                                    ));
                                }

                                PolylineOptions polylineOptions = new PolylineOptions();
                                polylineOptions
                                        .color(Color.RED)
                                        .width(5.0f)
                                        .addAll(decodedPath);

                                // Clearing first means a repeated callback replaces the old line
                                // instead of stacking a second one.
                                googleMap.clear();
                                googleMap.addPolyline(polylineOptions);

                                // setup map borders
                                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                // The bounds become the smallest box that holds every point. With
                                // a single point the box has zero size.
                                for (LatLng path : decodedPath) {
                                    builder.include(path);
                                }
                                final LatLngBounds bounds = builder.build();
                                // moveCamera, or wait until the map has been laid out
                                try {
                                    // The 100 is the padding, in pixels, kept between the path and
                                    // the map edges.
                                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
                                } catch (IllegalStateException e) {
                                    googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                                        @Override
                                        public void onMapLoaded() {
                                            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
                                        }
                                    });
                                }
                            } else {
                                displayNoRoute();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        displayNoRoute();
                    }
                    realm.close();
                }

                // The map is resumed here, after the route is drawn, rather than in an onResume
                // override.
                mapView.onResume();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void displayNoRoute() {
        String text = "No route recorded for this trip.";
        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(this, text, duration);
        toast.show();
    }

}
