/*
 * Shows a map with the path of the most recent trip that has recorded points, drawn as a red line
 * with the camera fitted around it. onViewCreated opens Realm and starts the MapView,
 * filterAndDisplayTrips picks the route, and plotPointsOnMap draws it once the map is ready. The
 * MapView receives onCreate here, onResume in the ready callback and onDestroy in onDestroyView,
 * where Realm is also closed.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OverviewFragment extends Fragment{

    private Realm realm;
    private MapView mapView;
    private RealmResults<Vehicle> vehicles;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overview, container, false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed before Realm closes; both were opened in onViewCreated.
        mapView.onDestroy();
        realm.close();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Overview");

        mapView = view.findViewById(R.id.mapView);
        // MapView needs onCreate forwarded before getMapAsync is used below.
        mapView.onCreate(savedInstanceState);


        realm = Realm.getDefaultInstance();
        //Get vehicles
        vehicles = realm.where(Vehicle.class).findAllSorted("plate", Sort.ASCENDING);
        filterAndDisplayTrips();
    }


    /** Shows the route of the newest trip that has one with points, or resumes an empty map. */
    private void filterAndDisplayTrips(){
        Route newest = null;
        // Trips are walked newest startDate first, so the first route with at least one latitude
        // wins; trips with no route, no points or a route that fails to read are passed over.
        for (Trip trip : realm.where(Trip.class).findAllSorted("startDate", Sort.DESCENDING)) {
            Route route = trip.getRoute();
            try {
                ArrayList<Double> lats = route != null ? route.getRouteDataLatitudeList() : null;
                if (lats != null && lats.size() > 0) {
                    newest = route;
                    break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null when no trip qualifies, and plotPointsOnMap then only resumes an empty map.
        plotPointsOnMap(newest);
    }


    private void plotPointsOnMap(final Route route) {
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {

                if (route != null) {
                    try {
                        ArrayList<Double> lats = route.getRouteDataLatitudeList();
                        ArrayList<Double> lons = route.getRouteDataLongitudeList();
                        List<LatLng> points = new ArrayList<>();
                        // Latitude and longitude are paired by index, so the longitude list needs
                        // at least as many entries as the latitude list.
                        for (int i = 0; i < lats.size(); i++) {
                            points.add(new LatLng(lats.get(i), lons.get(i)));
                        }
                        //Draw the line and color it
                        PolylineOptions polylineOptions = new PolylineOptions();
                        polylineOptions.color(Color.RED);
                        polylineOptions.width(5);
                        polylineOptions.addAll(points);

                        // Removes any earlier line before drawing, so only this route is shown.
                        googleMap.clear();
                        googleMap.addPolyline(polylineOptions);

                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (LatLng latLng : points) {
                            builder.include(latLng);
                        }
                        final LatLngBounds bounds = builder.build();
                        try {
                            // 100 is the padding in pixels around the bounds; this call throws
                            // IllegalStateException while the map has no layout size yet, which
                            // the catch below handles by waiting for the load callback.
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
                        }

                        //If it hasnt yet been loaded, add a callback that waits
                        catch (IllegalStateException ise) {
                            googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                                @Override
                                public void onMapLoaded() {
                                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
                                }
                            });
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Resumed in every case, including when there is no route, so the map still
                // renders.
                mapView.onResume();

            }
        });
    }
}
