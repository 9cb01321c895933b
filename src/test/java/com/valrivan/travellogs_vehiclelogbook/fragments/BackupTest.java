/*
 * Checks that a backup copies the Realm file byte for byte into the app's documents folder and
 * shares it. A restore whose read fails must leave the database as it was. A good restore must
 * replace the file, start fence handling again for the saved place, and bring back the saved
 * vehicle. Data is seeded through the default Realm, and that instance is closed before either
 * restore runs. Everything else goes through MainActivity's backup section and the intents
 * Robolectric records.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import static com.valrivan.travellogs_vehiclelogbook.Screens.idle;
import static com.valrivan.travellogs_vehiclelogbook.Screens.menu;
import static com.valrivan.travellogs_vehiclelogbook.Screens.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.activities.MainActivity;
import com.valrivan.travellogs_vehiclelogbook.helpers.GeofenceTransitionsIntentService;
import com.valrivan.travellogs_vehiclelogbook.models.Place;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;

/** The database file is backed up, shared and restored. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aBackupIsSharedAndRestoringItBringsBackItsDataAndItsPlacesFences() throws Exception {
        // Granted before any screen opens, because the last part of the test reports a location at
        // the saved place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.createObject(Vehicle.class, "car").setPlate("CAR1");
                // A place at 52.0, 13.0 with radius 100; the location reported later is exactly
                // this point, inside the fence.
                Place home = realm.createObject(Place.class, "home");
                home.setLatitude(52.0);
                home.setLongitude(13.0);
                home.setRadius(100);
            }
        });
        // The live database file, which is compared byte for byte with the backup.
        File database = new File(realm.getPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu(main, R.id.backupItem);

        main.findViewById(R.id.backupButton).performClick();
        Intent share = null;
        // Polls up to 100 times at 20 ms each, about two seconds in all, and stops at the first
        // started activity, so the share intent may arrive after the click returns.
        for (int i = 0; i < 100 && share == null; i++) {
            Thread.sleep(20);
            share = shadowOf(main).getNextStartedActivity();
        }
        File backup = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "TravelLogs.tlr");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The backup is shared as a content URI from the file provider rather than as a file URI.
        assertEquals("com.example.android.fileprovider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertArrayEquals(Files.readAllBytes(database.toPath()), Files.readAllBytes(backup.toPath()));

        // Changes made after the backup: the car is removed and a van is added. The final vehicles
        // list proves the restore undid both.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(Vehicle.class).findFirst().deleteFromRealm();
                realm.createObject(Vehicle.class, "van").setPlate("VAN1");
            }
        });
        realm.close();

        main.findViewById(R.id.restoreButton).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("*/*", ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // A picked file whose reading fails partway leaves the database as it was.
        byte[] current = Files.readAllBytes(database.toPath());
        Uri broken = Uri.parse("content://downloads/broken");
        // This stream yields 10 bytes and then throws, so the restore fails after it has already
        // read some data.
        shadowOf(app.getContentResolver()).registerInputStream(broken, new InputStream() {
            private int left = 10;

            @Override
            public int read() throws IOException {
                // left-- > 0 holds for left 10 down to 1, giving 10 bytes; the 11th read and every
                // later read throw.
                if (left-- > 0) {
                    return 0;
                }
                throw new IOException("The file is gone.");
            }
        });
        // Returning the broken URI as the picker's result makes the screen attempt the restore.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(broken));
        assertEquals("Restore Failed", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(current, Files.readAllBytes(database.toPath()));

        main.findViewById(R.id.restoreButton).performClick();
        pick = shadowOf(main).getNextStartedActivityForResult().intent;
        Uri picked = Uri.fromFile(backup);
        // Registers the backup file's bytes under its URI so the content resolver can open it for
        // the restore.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new FileInputStream(backup));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("Restore Completed", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(backup.toPath()), Files.readAllBytes(database.toPath()));

        // The restored place's fence is watched again.
        Location home = new Location(LocationManager.GPS_PROVIDER);
        home.setLatitude(52.0);
        home.setLongitude(13.0);
        // Reporting the place's own coordinates must lead to GeofenceTransitionsIntentService
        // being started.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(home);
        idle();
        assertEquals(GeofenceTransitionsIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        menu(main, R.id.vehiclesItem);
        // Only CAR1 is listed, with no driver: the van added after the backup is gone and the car
        // is back.
        assertEquals(Collections.singletonList("CAR1 | Driver: Not Assigned"), rows(main.findViewById(R.id.recycler_view)));
    }
}
