package com.valrivan.travellogs_vehiclelogbook;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

/**
 * TravelLogsApplication as a device installs it: Android grants the manifest's install-time
 * permissions before the app starts, which Robolectric leaves to the test.
 */
public class InstalledApplication extends TravelLogsApplication {

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.FOREGROUND_SERVICE);
        super.onCreate();
    }
}
