package com.valrivan.travellogs_vehiclelogbook.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the geofence transitions of places saved in PlaceDetailsActivity and hands them on to
 * GeofenceTransitionsIntentService, which does the work off the main thread.
 */
public class GeofenceBroadcastReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, GeofenceTransitionsIntentService.class);
        serviceIntent.putExtras(intent);
        context.startService(serviceIntent);
    }
}
