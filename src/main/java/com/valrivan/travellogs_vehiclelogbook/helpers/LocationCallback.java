package com.valrivan.travellogs_vehiclelogbook.helpers;

import android.location.Location;

/**
 * Receives the location GPSTracker.getCurrentLocation finds, which may be null.
 */
public interface LocationCallback {
    void onComplete(Location location);
}
