/*
 * Covers the About section and the location permission screen, both opened from MainActivity's
 * menu. The About test checks the version label, then checks that each button starts the expected
 * intent, read from Robolectric's record of started activities. It then turns on activity checking
 * so that feedback has no mail app and falls back to a toast. The permission test walks through
 * the two-step request, fine location then background, and answers each step through the
 * activity's own result dispatch. It then checks launches where one or both permissions were
 * granted earlier.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import static com.valrivan.travellogs_vehiclelogbook.Screens.menu;
import static com.valrivan.travellogs_vehiclelogbook.Screens.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.activities.AcknowledgementActivity;
import com.valrivan.travellogs_vehiclelogbook.activities.LocationPermissionActivity;
import com.valrivan.travellogs_vehiclelogbook.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The About section and the location permission screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndLocationPermissionTest {

    /**
     * Built for each test instance; each test opens its own section from this activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void aboutShowsTheVersionAndItsButtonsSendTheMailAndOpenThePages() {
        menu(main, R.id.aboutItem);
        assertEquals("Version 1.2.4 (21120701)", ((TextView) main.findViewById(R.id.versionLabel)).getText().toString());

        // The feedback intent is a SENDTO with a mail address as its data. Its body must include
        // the same version text that the label shows.
        main.findViewById(R.id.feedbackButton).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@vendor.example", mail.getData().getSchemeSpecificPart());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: Version 1.2.4 (21120701)"));

        // Each of these buttons starts a VIEW intent on an https address. getNextStartedActivity
        // returns them in click order, so the loop checks one button at a time.
        int[] pages = {R.id.visitButton, R.id.helpButton, R.id.privacyButton};
        for (int button : pages) {
            main.findViewById(button).performClick();
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("https", page.getData().getScheme());
        }

        main.findViewById(R.id.ackButton).performClick();
        AcknowledgementActivity acknowledgements = next(main, AcknowledgementActivity.class);
        assertTrue(((TextView) acknowledgements.findViewById(R.id.acknowledgementText)).getText().toString().contains("EasyPermissions"));

        // With no mail app, feedback says so.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.feedbackButton).performClick();
        assertEquals("No email app is installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLocationScreenAsksForFineThenBackgroundLocationAndClosesOnceGranted() {
        menu(main, R.id.locationPermissionItem);
        LocationPermissionActivity screen = next(main, LocationPermissionActivity.class);

        // No location permission is granted yet, so the first request asks for fine location
        // alone.
        screen.findViewById(R.id.grantPermission).performClick();
        ShadowActivity.PermissionsRequest fine = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, fine.requestedPermissions);
        // Once fine location is granted, the screen asks for background location next and stays
        // open until that is granted too.
        answer(screen, fine);
        ShadowActivity.PermissionsRequest background = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, background.requestedPermissions);
        assertFalse(screen.isFinishing());
        answer(screen, background);
        assertTrue(screen.isFinishing());

        // Fine location granted earlier: only background location is asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A fresh screen built directly, sharing the application-wide grant made above.
        LocationPermissionActivity again = Robolectric.buildActivity(LocationPermissionActivity.class).setup().get();
        again.findViewById(R.id.grantPermission).performClick();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, shadowOf(again).getLastRequestedPermission().requestedPermissions);
        assertFalse(again.isFinishing());

        // With both permissions granted, a click needs no request and closes the screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationPermissionActivity granted = Robolectric.buildActivity(LocationPermissionActivity.class).setup().get();
        granted.findViewById(R.id.grantPermission).performClick();
        assertTrue(granted.isFinishing());
    }

    /** Grants a request through the activity, as Android answers it once the user allows. */
    private static void answer(Activity activity, ShadowActivity.PermissionsRequest request) {
        // Builds the result intent in the form Android returns for a permission request: the
        // permission names and one PERMISSION_GRANTED entry, matching the single permission each
        // request here carries.
        Intent result = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED});
        // dispatchRequestPermissionsResult is not public, so it is called by reflection with the
        // recorded request code. It routes the result to the activity's permission callback.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, request.requestCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, result));
    }
}
