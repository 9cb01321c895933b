/*
 * A Robolectric smoke test. It finds the launcher activity through the package manager, as the
 * system does, instead of naming MainActivity, then checks which section opens first. It writes a
 * screenshot of the decor view and then opens every navigation section in turn. NATIVE graphics
 * mode draws real pixels, so the PNG shows the screen as it was rendered.
 */
package com.valrivan.travellogs_vehiclelogbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.valrivan.travellogs_vehiclelogbook.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does and saves target/MainActivity.png (the README's start command),
 * then opens every section from the menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void opensTheManifestsLauncherActivityOnTheTripsSectionAndEverySectionOpens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The application object must be the app's own class or a subclass, which shows that the
        // manifest's application entry was used.
        assertTrue(context instanceof TravelLogsApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        // setup takes the activity through create, start and resume; visible attaches its window
        // so the decor view has a size to draw.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();

        assertTrue(activity instanceof MainActivity);
        Toolbar toolbar = activity.findViewById(R.id.my_toolbar);
        assertEquals("Trips", toolbar.getTitle().toString());
        save(activity.getWindow().getDecorView(), new File("target/MainActivity.png"));

        // sections[i] pairs with titles[i]: index 7, backupItem, must show "Backup & Restore".
        // tripsItem comes last, so the start section is also opened again after the others.
        int[] sections = {R.id.vehiclesItem, R.id.driversItem, R.id.placesItem, R.id.expensesItem, R.id.maintenanceItem,
                R.id.routesItem, R.id.overviewItem, R.id.backupItem, R.id.settingsItem, R.id.aboutItem, R.id.tripsItem};
        String[] titles = {"Vehicles", "Drivers", "Places", "Expenses", "Maintenance", "Routes", "Overview", "Backup & Restore", "Settings", "About", "Trips"};
        for (int i = 0; i < sections.length; i++) {
            Screens.menu(activity, sections[i]);
            assertEquals(titles[i], toolbar.getTitle().toString());
        }
    }

    /**
     * The view must already be laid out: a width or height of 0 makes createBitmap throw. The
     * target directory must exist, or the stream cannot be opened.
     */
    static void save(View view, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
