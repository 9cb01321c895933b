/*
 * Keeps one process-wide tracker that records the distance and route of a single trip at a time
 * through the fused location provider. The constructor builds and connects a GoogleApiClient.
 * onConnected then marks the client usable, caches the last known location and starts any trip
 * requested before the connection existed. startTrackingForTrip resets the counters, requests
 * updates and starts NotificationBarService. Each onLocationChanged adds the step distance and,
 * when the preference allows, the coordinates to the route lists. Callers read the results through
 * getDistanceTraveled and the two serialized route arrays, and stopTrackingForTrip ends updates
 * for the matching trip.
 */
package com.valrivan.travellogs_vehiclelogbook.helpers;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.valrivan.travellogs_vehiclelogbook.TravelLogsApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GPSTracker implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Created eagerly when the class loads, so TravelLogsApplication.getContext() must already
     * return a context by the first getInstance call; the constructor starts connecting at that
     * point.
     */
    private static final GPSTracker ourInstance = new GPSTracker();
    // Constants
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;

    /**
     * Set to the empty string after a stop. stopTrackingForTrip compares its argument with this
     * value, so only the trip being tracked can end tracking.
     */
    public String currentTripUID;
    /**
     * The last location seen, taken either from getLastLocation on connect or from the latest
     * update. It is also the start point for the next step distance.
     */
    private Location mCurrentLocation;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Connects only to answer getCurrentLocation, so mGoogleApiClient stays the tracking client.
     */
    private GoogleApiClient locationClient;
    private LocationRequest mLocationRequest;
    /**
     * Set in onConnected only after a location permission check passes, and cleared on suspension
     * or failure. startTrackingForTrip will not start while it is false.
     */
    private Boolean apiConnected = false;
    /**
     * Set at once by start and stop, and set again when the result of the update request or
     * removal arrives.
     */
    public Boolean isTracking = false;
    /**
     * Running total in metres, reset at each start.
     */
    private float distanceTraveled = 0;
    /**
     * Kept parallel with arrLng: both lists are appended together, so index i in each is the same
     * fix.
     */
    private ArrayList<Double> arrLat = new ArrayList<>();
    private ArrayList<Double> arrLng = new ArrayList<>();
    /**
     * Holds a trip requested before the client connected; onConnected starts it and then sets this
     * to the empty string. A later request made before connection overwrites it, so only the last
     * one is kept.
     */
    private String pendingTripUID;

    private static final int NOTIFICATION_ID = 1;

    public static GPSTracker getInstance() {
        return ourInstance;
    }

    private GPSTracker() {
        // Create an instance of GoogleAPIClient.
        buildGoogleApiClient();
        createLocationRequest();
    }

    public void startTrackingForTrip(String tripUid) {

        // A call made while a trip is tracking and the client is connected is ignored. A call made
        // while not connected is parked in pendingTripUID, even if tracking is already on.
        if(!isTracking && apiConnected) {

            currentTripUID = tripUid;
            startLocationUpdates();
            isTracking = true;
            distanceTraveled = 0;

            // The route and distance start empty for every trip, so a caller must read them before
            // the next start.
            arrLat = new ArrayList<>();
            arrLng = new ArrayList<>();

            Intent i = new Intent(TravelLogsApplication.getContext().getApplicationContext(), NotificationBarService.class);
            // The service is started only on API 26 and above, through startForegroundService; on
            // older versions tracking runs without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TravelLogsApplication.getContext().getApplicationContext().startForegroundService(i);
            }
        } else if(!apiConnected) {
            pendingTripUID = tripUid;
        }
    }

    public void stopTrackingForTrip(String tripUid) {

        if(isTracking) {
            // A stop for any other trip id, or while not tracking, does nothing.
            if(tripUid.equals(currentTripUID)) {

                isTracking = false;
                stopLocationUpdates();
                currentTripUID = "";
                Intent i = new Intent(TravelLogsApplication.getContext().getApplicationContext(), NotificationBarService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    TravelLogsApplication.getContext().getApplicationContext().stopService(i);
                }
            }
        }
    }

    public int getDistanceTraveled() {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(TravelLogsApplication.getContext());
        // Uses kilometres unless PREF_USE_KM is false, and rounds to the nearest whole unit. For
        // 1500 m that is 1.5 km, giving 2; in miles it is 1.5 × 0.621371192 ≈ 0.93, giving 1.
        boolean distancePref = sharedPref.getBoolean("PREF_USE_KM", true);
        float distanceKm = distanceTraveled / 1000;

        if(!distancePref) {
            // Math.round on a double returns a long, hence the cast to int.
            return (int) Math.round(distanceKm * 0.621371192);
        }
        return Math.round(distanceKm);
    }

    /**
     * Answers at once from the cached location. If there is none, it waits for a new client to
     * connect. The callback never runs if no location permission is granted or the connection
     * fails, and getLastLocation may pass null.
     */
    public void getCurrentLocation(final LocationCallback callback) {

        Location location = mCurrentLocation;

        if(location == null) {

            // Each call made while no location is cached builds and connects a new client and
            // stores it in this field.
            locationClient = new GoogleApiClient.Builder(TravelLogsApplication.getContext())
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                            // Either location permission will do, as for tracking.
                            if(ContextCompat.checkSelfPermission(TravelLogsApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(TravelLogsApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                // Read through locationClient rather than mGoogleApiClient, so it
                                // does not depend on the tracking client being connected.
                                Location location = LocationServices.FusedLocationApi.getLastLocation(locationClient);
                                callback.onComplete(location);
                            }
                        }

                        @Override
                        public void onConnectionSuspended(int i) {

                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

                        }
                    })
                    .addApi(LocationServices.API).build();

            locationClient.connect();

        } else {

            // On this cached path the callback runs synchronously, on the caller's thread, before
            // the method returns.
            callback.onComplete(location);
        }
    }

    /**
     * Writes the latitude list with Java serialization, so an ObjectInputStream can read the bytes
     * back as an ArrayList of Double. Closing oos first flushes it into baos before toByteArray,
     * and any IOException is rethrown as a RuntimeException.
     */
    public byte[] getRouteLatitideData() {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos= new ObjectOutputStream(baos);
            oos.writeObject(arrLat);
            oos.close();
        } catch ( IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return baos.toByteArray();
    }

    /**
     * Uses the same encoding as getRouteLatitideData but for the longitude list. The two arrays
     * stay index-aligned.
     */
    public byte[] getRouteLongitudeData() {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos= new ObjectOutputStream(baos);
            oos.writeObject(arrLng);
            oos.close();
        } catch ( IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return baos.toByteArray();
    }

    public void clearData() {

        // Empties the route lists and replaces them with new ones, leaving distanceTraveled
        // untouched.
        if(arrLng != null && arrLat != null) {
            arrLng.clear();
            arrLat.clear();
            arrLat = null;
            arrLng = null;

            arrLat = new ArrayList<>();
            arrLng = new ArrayList<>();
        }
    }

    /**
     * Builds a GoogleApiClient. Uses the {@code #addApi} method to request the
     * LocationServices API.
     */
    private synchronized void buildGoogleApiClient() {
        Log.i("DataMap", "Building GoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(TravelLogsApplication.getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // Connecting is asynchronous; the outcome is reported to onConnected or
        // onConnectionFailed.
        mGoogleApiClient.connect();
    }

    /**
     * Sets up the location request: high accuracy, with a regular interval of 10 seconds
     * and a fastest interval of 5 seconds.
     */
    private void createLocationRequest() {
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

    /**
     * Requests location updates from the FusedLocationApi, if a location permission is granted.
     */
    protected void startLocationUpdates() {

        // Returns silently when neither permission is granted. No updates then arrive and the
        // distance stays 0, although the caller has already set isTracking.
        if (ActivityCompat.checkSelfPermission(TravelLogsApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(TravelLogsApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Registers this object as the listener, so fixes arrive in onLocationChanged.
        PendingResult<Status> pendingResult = LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        pendingResult.setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {
                isTracking = true;
            }
        });
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    protected void stopLocationUpdates() {


        // Passes the same listener instance that was given to requestLocationUpdates, because that
        // instance identifies the registration to remove.
        PendingResult<Status> pendingResult = LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);

        pendingResult.setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {
                isTracking = false;
            }
        });
    }

    /**
     * Runs when a GoogleApiClient object successfully connects.
     */

    @Override
    public void onConnected(Bundle connectionHint) {

        // Gets the best and most recent location currently available, which may be null
        // in rare cases when a location is not available. A reconnection after a suspension
        // comes here too, to mark the client connected again.
        if(mCurrentLocation == null || !apiConnected) {

            // Without a permission it returns before apiConnected is set. startTrackingForTrip
            // then keeps parking trips until a later connection passes this check.
            if (ActivityCompat.checkSelfPermission(TravelLogsApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(TravelLogsApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            // Must be set before the pending trip is replayed below; otherwise
            // startTrackingForTrip would park the trip again instead of starting it.
            apiConnected = true;

            //Found a pending trip uid to track
            if(pendingTripUID != null) {
                // Set to the empty string after use, which this check treats as nothing pending.
                if(!pendingTripUID.isEmpty()) {
                    startTrackingForTrip(pendingTripUID);
                    pendingTripUID = "";
                }
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // The connection to Google Play services was lost for some reason.
        Log.i("DataMap", "Connection suspended");
        // Only marks the client unusable. Tracking state and requested updates stay as they are,
        // and the next onConnected sets the flag back.
        apiConnected = false;
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i("DataMap", "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
        apiConnected = false;
    }


    @Override
    public void onLocationChanged(Location location) {

        // If no location was cached on connect, the first fix only sets the start point and adds
        // no distance. Each later fix adds the straight-line metres from the previous one; fixes
        // 40 m apart add 40.
        if(mCurrentLocation != null && location != null) {
            distanceTraveled += mCurrentLocation.distanceTo(location);
        }

        mCurrentLocation = location;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(TravelLogsApplication.getContext());
        // Read on every fix, so switching PREF_RECORD_ROUTE in the middle of a trip takes effect
        // at the next update; distance is counted either way.
        boolean recordPref = sharedPref.getBoolean("PREF_RECORD_ROUTE", true);

        if(recordPref) {
            arrLat.add(location.getLatitude());
            arrLng.add(location.getLongitude());
        }

        Log.d("DataMap", "onLocationChanged: "+location+"distance: "+distanceTraveled);
    }

    public String getCompleteAddressString(double LATITUDE, double LONGITUDE) {

        // Returned as the empty string when no address is found or the lookup throws.
        String strAdd = "";
        Geocoder geocoder = new Geocoder(TravelLogsApplication.getContext(), Locale.getDefault());
        try {
            // Asks for at most one result. getFromLocation blocks and may use the network, so
            // calling this from the main thread stalls it.
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                // Each address line is followed by a newline, so a non-empty result ends with one.
                // getMaxAddressLineIndex is -1 when there are no lines, which gives an empty
                // string.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
            } else {
                Log.d("GPSTracker", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("GPSTracker", "Canont get Address!");
        }
        return strAdd;
    }
}
