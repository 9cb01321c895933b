/*
 * Runs on IntentService's worker thread, one intent at a time, for each intent the broadcast
 * receiver forwards. It reads a single transition type per event, so every fence in one batch is
 * handled as the same transition. It opens its own Realm, looks up each fence's Place, and calls
 * the TLBluetoothManager singleton for start or stop. Fences with no matching place, places with
 * no vehicle, and flags that are false or null are skipped without notice.
 */
package com.valrivan.travellogs_vehiclelogbook.helpers;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.valrivan.travellogs_vehiclelogbook.models.Place;
import com.valrivan.travellogs_vehiclelogbook.models.Trip;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Turns geofence transitions into trips. Each triggering fence's request id is a Place's
 * uniqueIdentifier: leaving a place with startOnLeave starts a trip for the place's vehicle, and
 * entering one with stopOnEntry ends that vehicle's newest in-progress trip, through
 * TLBluetoothManager's start and stop code, each with a notification.
 */
public class GeofenceTransitionsIntentService extends IntentService {

    /**
     * Used both as the worker thread's name and as the log tag.
     */
    private static final String TAG = "GeofenceTransitions";

    /**
     * IntentService needs a name for its worker thread, and Android creates the service through
     * this no-argument constructor.
     */
    public GeofenceTransitionsIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // Returning here, before any Realm is opened, leaves nothing to close.
        if (geofencingEvent == null || geofencingEvent.hasError()) {
            Log.e(TAG, "Geofencing event with an error");
            return;
        }
        int transition = geofencingEvent.getGeofenceTransition();

        // Realm instances belong to the thread that opens them, so the worker opens its own and
        // closes it at the end.
        Realm realm = Realm.getDefaultInstance();
        for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
            // findFirst gives null when no place has this request id, for example a fence left
            // over from a place that no longer exists.
            Place place = realm.where(Place.class).equalTo("uniqueIdentifier", geofence.getRequestId()).findFirst();
            if (place == null || place.getVehicle() == null) {
                continue;
            }
            Vehicle vehicle = place.getVehicle();

            // Boolean.TRUE.equals counts a null flag as false, so a place whose switch was never
            // stored neither starts nor stops trips.
            if (transition == Geofence.GEOFENCE_TRANSITION_EXIT && Boolean.TRUE.equals(place.getStartOnLeave())) {
                TLBluetoothManager.getInstance().startTripForVehicle(vehicle);
                TLBluetoothManager.getInstance().sendNotification("Trip Started - " + vehicle.getPlate(),
                        vehicle.getPlate() + " has left " + place.getName() + ".");
            } else if (transition == Geofence.GEOFENCE_TRANSITION_ENTER && Boolean.TRUE.equals(place.getStopOnEntry())) {
                // Sorting by startDate descending makes first() the newest open trip: with open
                // trips started at 08:00 and 09:00, only the 09:00 one is stopped.
                RealmResults<Trip> trips = realm.where(Trip.class).equalTo("vehicle.uniqueIdentifier", vehicle.getUniqueIdentifier())
                        .equalTo("inProgress", true).findAllSorted("startDate", Sort.DESCENDING);
                // Entering with no open trip stops nothing and sends no notification.
                if (trips.size() > 0) {
                    TLBluetoothManager.getInstance().stopTripForVehicle(trips.first().getUniqueIdentifier(), vehicle);
                    TLBluetoothManager.getInstance().sendNotification("Trip Ended - " + vehicle.getPlate(),
                            vehicle.getPlate() + " has arrived at " + place.getName() + ".");
                }
            }
        }
        // After close, the place, vehicle and trip objects read above can no longer be used.
        realm.close();
    }
}
