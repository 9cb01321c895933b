// Stand-in for Google Play services' GeofencingEvent: reads back the transition that
// GeofencingClient put into the fill-in Intent of a fence's PendingIntent.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {

    static final String EXTRA_TRANSITION = "com.google.android.gms.location.EXTRA_TRANSITION";
    static final String EXTRA_REQUEST_IDS = "com.google.android.gms.location.EXTRA_REQUEST_IDS";
    static final String EXTRA_LOCATION = "com.google.android.gms.location.EXTRA_LOCATION";

    private final boolean hasError;
    private final int transition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    @SuppressWarnings("deprecation")
    private GeofencingEvent(Intent intent) {
        hasError = !intent.hasExtra(EXTRA_TRANSITION);
        transition = intent.getIntExtra(EXTRA_TRANSITION, -1);

        ArrayList<String> requestIds = intent.getStringArrayListExtra(EXTRA_REQUEST_IDS);
        if (requestIds == null) {
            triggeringGeofences = null;
        } else {
            triggeringGeofences = new ArrayList<>();
            for (String requestId : requestIds) {
                triggeringGeofences.add(new Geofence.Builder().setRequestId(requestId).build());
            }
        }
        triggeringLocation = intent.getParcelableExtra(EXTRA_LOCATION);
    }

    /**
     * Returns null for a null intent.
     */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        return new GeofencingEvent(intent);
    }

    /**
     * True when the intent does not carry a geofence transition.
     */
    public boolean hasError() {
        return hasError;
    }

    /**
     * Geofence.GEOFENCE_TRANSITION_ENTER or GEOFENCE_TRANSITION_EXIT, or -1 on error.
     */
    public int getGeofenceTransition() {
        return transition;
    }

    /**
     * Fences rebuilt from their request ids only; null on error.
     */
    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }

    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}
