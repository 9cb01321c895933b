/*
 * Walks the user through granting fine location and then background location, one request at a
 * time. The grant button checks what is already held: with both it closes, with fine only it asks
 * for background, and with neither it asks for fine. Results come back to
 * onRequestPermissionsResult, where a fine-location result leads straight into the background
 * request and any other result closes the screen. A second button opens the privacy policy in a
 * browser.
 */
package com.valrivan.travellogs_vehiclelogbook.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.valrivan.travellogs_vehiclelogbook.R;

import pub.devrel.easypermissions.EasyPermissions;

public class LocationPermissionActivity extends AppCompatActivity
{
    private Button grantPermissionButton;
    private Button viewPolicyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_permission);

        grantPermissionButton = findViewById(R.id.grantPermission);
        viewPolicyButton = findViewById(R.id.policyButton);
    }

    public void grantPermissionPressed(View view)
    {
        String locationPermission = android.Manifest.permission.ACCESS_FINE_LOCATION;
        String backgroundPermission = android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
        // Background location is tested together with fine location; only holding both counts as
        // done.
        if (EasyPermissions.hasPermissions(LocationPermissionActivity.this, locationPermission, backgroundPermission))
        {
            // Already has permission, close settings
            finish();
        }
        else if (EasyPermissions.hasPermissions(LocationPermissionActivity.this, locationPermission))
        {
            // Fine location was granted earlier, so only the background step is left
            EasyPermissions.requestPermissions(
                    LocationPermissionActivity.this,
                    "Allow Travel Logs to access your location in the background for the Places (Geo-Fencing) feature to be able to start and stop your trip logs in the background. Set to Allow all the time to enable feature.",
                    REQUEST_BACKGROUND_PERMISSION,
                    backgroundPermission);
        }
        else
        {
            // Does not have permission, ask for permission
            EasyPermissions.requestPermissions(
                    LocationPermissionActivity.this,
                    "Allows Travel Logs to track your route and distance. Set to Always to allow the Places (Geo-Fencing) feature to be able to start and stop your trip logs in the background. ",
                    REQUEST_FINE_PERMISSION,
                    locationPermission);
        }
    }

    /**
     * Opens a fixed web page through ACTION_VIEW, handled by whatever app the system chooses.
     */
    public void viewPolicyPressed(View view)
    {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://logbook-policy.example/privacy.html"));
        startActivity(i);
    }

    // Result from requesting permission
    public static final int REQUEST_FINE_PERMISSION = 1;
    /**
     * The two request codes tell the result handler which step just finished.
     */
    public static final int REQUEST_BACKGROUND_PERMISSION = 2;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Lets EasyPermissions run its own result handling for this activity before the step logic
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, LocationPermissionActivity.this);

        // The background request follows a fine-location result whatever that result was.
        if (requestCode == REQUEST_FINE_PERMISSION)
        {
            // Ask for background permission
            String locationPermission = android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
            EasyPermissions.requestPermissions(
                    LocationPermissionActivity.this,
                    "Allow Travel Logs to access your location in the background for the Places (Geo-Fencing) feature to be able to start and stop your trip logs in the background. Set to Allow all the time to enable feature.",
                    REQUEST_BACKGROUND_PERMISSION,
                    locationPermission);
        }
        else
        {
            // Finish after any attempt of permission
            finish();
        }
    }
}
