package com.valrivan.travellogs_vehiclelogbook.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.TravelLogsApplication;
import com.valrivan.travellogs_vehiclelogbook.helpers.GPSTracker;

import java.io.IOException;
import java.util.List;

/**
 * Lets the user pick a point and a geofence radius for a place, by map tap, marker drag, address
 * search or the device's last known location. Reads and returns the point as "place.latitude",
 * "place.longitude" and "place.radius" extras, the keys PlaceDetailsActivity sends and reads back.
 */
public class PlaceAddressSelectActivity extends AppCompatActivity implements ResultCallback<LocationSettingsResult>, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private static final int REQUEST_CHECK_SETTINGS = 1;
    private MapView mapView;
    private GoogleMap googleMap;
    private EditText currentAddressField;
    private LatLng currentLocation;
    private Boolean locateSelf = false;
    private Marker currentLocationMarker;
    private Circle geoFenceLimits;
    private TextView radiusLabel;
    private int currentRadius;
    private boolean mapLoaded = false;

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * 10000 / 2 = 5000 ms, the fastest update rate accepted.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_address_select);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        Toolbar bottomToolBar = findViewById(R.id.bottom_toolbar);
        bottomToolBar.inflateMenu(R.menu.activity_select_place_bottom_menu);
        bottomToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener(){

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                switch (id) {
                    case R.id.smallRadius:
                        // Radius presets in metres: 100, 150 and 300. An unknown item id keeps the
                        // current radius but still redraws the circle and label.
                        currentRadius = 100;
                        break;
                    case R.id.medRadius:
                        currentRadius = 150;
                        break;
                    case R.id.largeRadius:
                        currentRadius = 300;
                        break;
                }

                drawGeofence();
                radiusLabel.setText("Radius: " + currentRadius + "m");
                return true;
            }

        });

        setTitle("Select Address");

        currentAddressField = findViewById(R.id.addressField);
        radiusLabel = findViewById(R.id.radiusLabel);
        Intent intent = getIntent();
        // Defaults to 100 m when the caller passes no radius.
        currentRadius = intent.getIntExtra("place.radius", 100);
        double startingLongitude = intent.getDoubleExtra("place.longitude", 0.0);
        double startingLatitude = intent.getDoubleExtra("place.latitude", 0.0);
        radiusLabel.setText("Radius: " + currentRadius + "m");
        // A starting point of exactly (0, 0) counts as "none given", so the activity tries to
        // centre on the device instead. A real place at (0, 0) would be treated the same way.
        if (startingLongitude == 0.0 && startingLatitude == 0.0) {
            createLocationRequest();
            locateSelf = true;
        } else {
            currentLocation = new LatLng(startingLatitude, startingLongitude);
            locateSelf = false;
        }

        mapView = findViewById(R.id.mapView);
        // MapView needs the activity's saved state forwarded to its own onCreate.
        mapView.onCreate(savedInstanceState);
        buildGoogleApiClient();

        // Gets to GoogleMap from the MapView and does initialization stuff
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                googleMap = mMap;
                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        updateCurrentLocation(latLng);
                    }
                });

                googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
                    @Override
                    public void onMarkerDragStart(Marker marker) {

                    }

                    @Override
                    public void onMarkerDrag(Marker marker) {
                    }

                    @Override
                    public void onMarkerDragEnd(Marker marker) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));

                        updateCurrentLocation(marker.getPosition());
                    }
                });


                // MapView draws nothing until its lifecycle has been resumed.
                mapView.onResume();
                mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        mapLoaded = true;
                        // Deferred to map load because moveMapToLocation uses newLatLngBounds,
                        // which needs the map to have been laid out. When locating the device, the
                        // position comes from onConnected instead, or is left here by it.
                        if (!locateSelf) {
                            updateCurrentLocation(currentLocation);
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_select_place_top_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        switch (id) {
            case R.id.saveItem:
                setAndReturnAddress();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns currentLocation, the point from the starting extras or from a tap, drag, search or
     * device fix; without one, asks for it.
     */
    private void setAndReturnAddress() {
        if (currentLocation == null) {
            Toast.makeText(this, "Address needs to be assigned.", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("place.latitude", currentLocation.latitude);
        returnIntent.putExtra("place.longitude", currentLocation.longitude);
        returnIntent.putExtra("place.radius", currentRadius);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Central path for every way of choosing a point: moves the marker and camera, re-reads the
     * address and redraws the circle. Needs googleMap to be set already.
     */
    private void updateCurrentLocation(LatLng location) {
        currentLocation = location;

        // The marker is created on the first pick only and moved after that, so at most one marker
        // exists.
        if (currentLocationMarker == null) {
            LatLng currentLatLng = new LatLng(currentLocation.latitude, currentLocation.longitude);
            currentLocationMarker = googleMap.addMarker(new MarkerOptions().position(currentLatLng).draggable(true));
        }

        currentLocationMarker.setPosition(location);
        moveMapToLocation(location.latitude, location.longitude);
        updateAddressInTextField();
        drawGeofence();
    }

    private void updateAddressInTextField() {
        // The address is looked up again for every new point, so the field always shows the latest
        // pick.
        String address = GPSTracker.getInstance().getCompleteAddressString(currentLocation.latitude, currentLocation.longitude);
        currentAddressField.setText(address);
    }

    private synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }


    protected void checkLocationSettings() {
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(
                        mGoogleApiClient,
                        mLocationSettingsRequest
                );
        result.setResultCallback(this);
    }


    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    protected void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this
        ).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                Log.d("trip detail", "onResult: got location");
            }
        });

    }

    /**
     * Takes the first of up to 5 geocoder matches. No match leaves the current point unchanged. An
     * IOException is only logged.
     */
    public void searchAddressPress(View view) {
        Geocoder coder = new Geocoder(this);
        String addressString = currentAddressField.getText().toString();
        Log.d("dp", "searchAddressPress: " + addressString);
        List<Address> addresses = null;
        try {
            addresses = coder.getFromLocationName(addressString, 5);
            Log.d("dp", "searchAddressPress: addresses" + addresses);
            // The geocoder answers null when it has no backend service.
            if (addresses != null && addresses.size() > 0) {
                Address location = addresses.get(0);
                updateCurrentLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                moveMapToLocation(location.getLatitude(), location.getLongitude());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void drawGeofence() {
        // Nothing to draw around until a location has been picked
        if (currentLocationMarker == null) {
            return;
        }

        // Removes the old circle so that only one radius circle is shown at a time.
        if(geoFenceLimits != null) {
            geoFenceLimits.remove();
        }

        CircleOptions circleOptions = new CircleOptions()
                .center(currentLocationMarker.getPosition())
                .strokeColor(Color.argb(40, 70, 70,70))
                .fillColor( Color.argb(100, 150,150,150) )
                .radius( currentRadius );
        geoFenceLimits = googleMap.addCircle(circleOptions);
    }

    private void moveMapToLocation(double latitude, double longitude) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        LatLng currentLatLng = new LatLng(latitude, longitude);
        builder.include(currentLatLng);
        LatLngBounds bounds = builder.build();

        // Bounds of a single point with 100 px padding.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }



    @Override
    public void onLocationChanged(Location location) {
        Log.d("trip detail", "onLocationChanged: updated");
    }

    //---------------------Location Satisfaction Callbacks-----------------------

    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                Log.i("trip details", "All location settings are satisfied.");
                break;
            // Asks the system to show a dialog for switching location settings on. The answer
            // comes back with request code REQUEST_CHECK_SETTINGS.
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                Log.i("trip details", "Location settings are not satisfied. Show the user a dialog to" +
                        "upgrade location settings ");

                try {
                    // Show the dialog by calling startResolutionForResult().
                    status.startResolutionForResult(PlaceAddressSelectActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    Log.i("trip details", "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Log.i("trip details", "Location settings are inadequate, and cannot be fixed here. Dialog " +
                        "not created.");
                break;
        }
    }

    //--------------------- Google Api Callbacks ---------------------------------

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        //noinspection MissingPermission
        Log.d("trip detail", "onConnected: connected");
        // Without either location permission, this asks for fine location and skips the last-known
        // lookup.
        if (ActivityCompat.checkSelfPermission(TravelLogsApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(TravelLogsApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }

        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        // getLastLocation is null when the device has no fix yet. The map then stays empty until
        // the user taps, drags or searches. A caller-given starting point is never overwritten
        // here.
        if (lastLocation != null && locateSelf) {
            LatLng deviceLocation = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            if (mapLoaded) {
                updateCurrentLocation(deviceLocation);
            } else {
                // The map isn't laid out yet, so onMapLoaded shows the point once it is.
                currentLocation = deviceLocation;
                locateSelf = false;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once location is allowed, the device's position is looked up as on connecting.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onConnected(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGoogleApiClient.disconnect();
        mapView.onDestroy();
    }


    @Override
    public void onConnectionSuspended(int cause) {
        Log.i("trip details", "Connection suspended");
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        Log.i("trip details", "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }
}
