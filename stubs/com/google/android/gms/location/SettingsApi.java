// Stand-in for Google Play services' SettingsApi: location settings are satisfied when the GPS
// provider of the app's LocationManager is enabled.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SettingsApi {

    SettingsApi() {
    }

    /**
     * The request is ignored and only the GPS provider decides the status, whereas the library
     * checks what the request's LocationRequests need.
     */
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest locationSettingsRequest) {
        LocationManager locationManager = (LocationManager) client.getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        int statusCode;
        if (!locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            statusCode = LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE;
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            statusCode = LocationSettingsStatusCodes.SUCCESS;
        } else {
            statusCode = LocationSettingsStatusCodes.RESOLUTION_REQUIRED;
        }
        return new PendingResult<>(new LocationSettingsResult(new Status(statusCode)));
    }
}
