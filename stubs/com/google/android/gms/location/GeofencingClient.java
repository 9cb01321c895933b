// Stand-in for Google Play services' GeofencingClient: keeps the app's fences for the process and
// watches the GPS fixes of the app's LocationManager. When a fix moves the device into or out of a
// fence, the fence's PendingIntent is sent with the event that GeofencingEvent reads back.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {

    private static final String TAG = "GeofencingClient";

    /**
     * The fences by request id. Adding a fence with a request id already here replaces it.
     */
    private static final Map<String, Fence> fences = new LinkedHashMap<>();
    /**
     * The application whose LocationManager is watched.
     */
    private static Context watchedContext;

    private static final android.location.LocationListener watcher = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            check(location, new ArrayList<>(fences.values()));
        }
    };

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The position the device already has is checked on the main looper afterwards, for the
     * request's initial trigger.
     */
    public void addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent) {
        if (watchedContext != context) {
            // A new application is a new process (as between tests): its fences start empty.
            fences.clear();
            watchedContext = context;
            locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, watcher, Looper.getMainLooper());
        }

        final List<Fence> added = new ArrayList<>();
        for (Geofence geofence : geofencingRequest.geofences) {
            Fence fence = new Fence(geofence, pendingIntent, geofencingRequest.initialTrigger);
            fences.put(geofence.getRequestId(), fence);
            added.add(fence);
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Location lastLocation = locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (lastLocation == null) {
                    return;
                }
                // Fences a fix has reached in the meantime already know where the device is.
                List<Fence> unknown = new ArrayList<>();
                for (Fence fence : added) {
                    if (fence.inside == null) {
                        unknown.add(fence);
                    }
                }
                check(lastLocation, unknown);
            }
        });
    }

    public void removeGeofences(List<String> requestIds) {
        for (String requestId : requestIds) {
            fences.remove(requestId);
        }
    }

    private static LocationManager locationManager() {
        return (LocationManager) watchedContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The first position a fence learns fires only the request's initial trigger. After that a
     * move from outside to inside is an enter and the reverse an exit. Either fires only when the
     * fence's transition types include it.
     */
    private static void check(Location location, List<Fence> toCheck) {
        for (Fence fence : toCheck) {
            Geofence geofence = fence.geofence;
            // Skips fences removed or replaced since the list was made.
            if (fences.get(geofence.getRequestId()) != fence) {
                continue;
            }

            float[] distance = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    geofence.latitude, geofence.longitude, distance);
            boolean inside = distance[0] <= geofence.radius;

            int transition = 0;
            if (fence.inside == null) {
                if (inside && (fence.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                    transition = Geofence.GEOFENCE_TRANSITION_ENTER;
                } else if (!inside && (fence.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0) {
                    transition = Geofence.GEOFENCE_TRANSITION_EXIT;
                }
            } else if (inside != fence.inside) {
                transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
            }
            fence.inside = inside;

            if ((geofence.transitionTypes & transition) != 0) {
                send(fence, transition, location);
            }
        }
    }

    private static void send(Fence fence, int transition, Location location) {
        ArrayList<String> requestIds = new ArrayList<>();
        requestIds.add(fence.geofence.getRequestId());

        Intent fillInIntent = new Intent();
        fillInIntent.putExtra(GeofencingEvent.EXTRA_TRANSITION, transition);
        fillInIntent.putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, requestIds);
        fillInIntent.putExtra(GeofencingEvent.EXTRA_LOCATION, new Location(location));
        try {
            fence.pendingIntent.send(watchedContext, 0, fillInIntent);
        } catch (PendingIntent.CanceledException e) {
            Log.w(TAG, "PendingIntent of geofence " + fence.geofence.getRequestId() + " was cancelled", e);
        }
    }

    /**
     * A fence with its PendingIntent and whether the device was last inside it (null until a
     * position is known).
     */
    private static class Fence {
        final Geofence geofence;
        final PendingIntent pendingIntent;
        final int initialTrigger;
        Boolean inside;

        Fence(Geofence geofence, PendingIntent pendingIntent, int initialTrigger) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.initialTrigger = initialTrigger;
        }
    }
}
