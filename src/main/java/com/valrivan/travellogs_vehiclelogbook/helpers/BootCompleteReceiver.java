/*
 * Re-registers geofences for the stored Places when its broadcast arrives, and sends their
 * transitions to GeofenceTransitionsIntentService. onReceive reads every Place from Realm and
 * builds one circular, never-expiring enter/exit geofence per place, keyed by its unique
 * identifier. After each geofence it asks the geofencing client to add the list built so far. The
 * request and pending intent are rebuilt from the shared list on every call. sendNotification
 * builds a notification that opens MainActivity over its parent stack.
 */
package com.valrivan.travellogs_vehiclelogbook.helpers;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.TravelLogsApplication;
import com.valrivan.travellogs_vehiclelogbook.activities.MainActivity;
import com.valrivan.travellogs_vehiclelogbook.models.Place;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class BootCompleteReceiver extends BroadcastReceiver {

    private static final String TAG = "BootCompleteReceiver";
    /**
     * An instance field, so it grows across places within one onReceive, and each addGeofences
     * call sends every geofence added so far. Re-sending a request id replaces the earlier
     * registration for that id.
     */
    private ArrayList<Geofence> mGeofenceList = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {

        // Uses the application context rather than the receiver's context, so the client is not
        // tied to this short-lived callback.
        GeofencingClient mGeofencingClient = LocationServices.getGeofencingClient(TravelLogsApplication.getContext());

        Realm realm = Realm.getDefaultInstance();

        // With no stored places the loop body never runs and nothing is registered.
        RealmResults<Place> places = realm.where(Place.class).findAll();

        for(Place place : places) {

            String placeID = place.getUniqueIdentifier();
            // setCircularRegion takes the radius in metres, so a stored radius of 150 gives a
            // 150-metre circle.
            int radius = place.getRadius();
            double latitude = place.getLatitude();
            double longitude = place.getLongitude();

            mGeofenceList.add(new Geofence.Builder()
                    .setRequestId(placeID)
                    .setCircularRegion(
                            latitude,
                            longitude,
                            radius)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER
                            | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());

            // addGeofences needs fine location permission. Without it the receiver closes Realm
            // and returns before registering anything, so the check must stay ahead of the add
            // call.
            if (ActivityCompat.checkSelfPermission(TravelLogsApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                realm.close();
                return;
            }
            mGeofencingClient.addGeofences(getGeofencingRequest(), getGeofencePendingIntent());

        }
        // Closed on both exit paths, releasing the Realm instance opened above.
        realm.close();
    }

    private GeofencingRequest getGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // INITIAL_TRIGGER_ENTER fires an enter event at once for any geofence the device is
        // already inside when it is added.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(mGeofenceList);
        return builder.build();
    }

    private PendingIntent getGeofencePendingIntent() {

        Intent intent = new Intent(TravelLogsApplication.getContext(), GeofenceTransitionsIntentService.class);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any existing PendingIntent for this same
        // service intent and creates a new one on every call.
        return PendingIntent.getService(TravelLogsApplication.getContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Posts a notification titled msg with triggerType as its text. Tapping it opens MainActivity
     * with its declared parent stack behind it and dismisses the notification. The fixed id 0
     * means each call replaces the previous one.
     */
    private void sendNotification(String msg, String triggerType) {

        Intent intent = new Intent(TravelLogsApplication.getContext(), MainActivity.class);

        // Construct a task stack.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(TravelLogsApplication.getContext());

        // Add the main Activity to the task stack as the parent.
        stackBuilder.addParentStack(MainActivity.class);

        // Push the content Intent onto the stack.
        stackBuilder.addNextIntent(intent);

        // Get a PendingIntent containing the entire back stack.
        PendingIntent geofencePendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(TravelLogsApplication.getContext());

        // Define the notification settings.
        builder.setContentTitle(msg)
                .setContentText(triggerType)
                .setSmallIcon(R.drawable.ic_time_to_leave_black_24dp)
                .setContentIntent(geofencePendingIntent);

        // Dismiss notification once the user touches it.
        builder.setAutoCancel(true);

        // Get an instance of the Notification manager
        NotificationManager mNotificationManager = (NotificationManager) TravelLogsApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Issue the notification
        mNotificationManager.notify(0, builder.build());
    }
}
