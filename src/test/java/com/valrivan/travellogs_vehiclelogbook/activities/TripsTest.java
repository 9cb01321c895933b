/*
 * Drives the trip screens under Robolectric: records are seeded straight into Realm, and
 * MainActivity and TripDetailsActivity are then used the way a user would use them. The first test
 * adds a trip through the form and checks the list row and the stored vehicle and driver links. It
 * then reopens that row twice, once to edit it and once to delete it. The second test seeds an
 * in-progress trip and a matching GPS fix, then opens the trip twice to press each button of the
 * "endTrip" dialog. Saved results are read back through the Realm instance held in the field.
 */
package com.valrivan.travellogs_vehiclelogbook.activities;

import static com.valrivan.travellogs_vehiclelogbook.Screens.confirm;
import static com.valrivan.travellogs_vehiclelogbook.Screens.menu;
import static com.valrivan.travellogs_vehiclelogbook.Screens.next;
import static com.valrivan.travellogs_vehiclelogbook.Screens.pick;
import static com.valrivan.travellogs_vehiclelogbook.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DialogFragment;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.Screens;
import com.valrivan.travellogs_vehiclelogbook.adapters.TripsViewAdapter;
import com.valrivan.travellogs_vehiclelogbook.models.Driver;
import com.valrivan.travellogs_vehiclelogbook.models.Trip;
import com.valrivan.travellogs_vehiclelogbook.models.TripLocation;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TripsTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets this instance. It
     * is used both for seeding records and for reading back what the screens saved.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @Test
    public void aTripLoggedInTripDetailsShowsInTheTripsListAndCanBeEditedAndDeleted() {
        // The vehicle and driver must exist before the form opens, because the picks below choose
        // them by the plate "CAR1" and the name "Ann".
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.createObject(Vehicle.class, "car").setPlate("CAR1");
                realm.createObject(Driver.class, "ann").setName("Ann");
            }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // No trips are seeded, so the list starts with no rows.
        assertEquals(0, rows(list).size());

        menu(main, R.id.addTrip);
        TripDetailsActivity add = next(main, TripDetailsActivity.class);
        pick(add.findViewById(R.id.vehicleButton), "CAR1");
        pick(add.findViewById(R.id.driverButton), "Ann");
        pick(add.findViewById(R.id.typeButton), "Personal");
        ((EditText) add.findViewById(R.id.purposeField)).setText("Groceries");
        ((EditText) add.findViewById(R.id.odometerStartField)).setText("12000");
        ((EditText) add.findViewById(R.id.odometerStopField)).setText("12045");
        // The readings 12000 and 12045 give a distance of 45, which the row must end with as
        // "45km".
        menu(add, R.id.saveItem);
        assertTrue(add.isFinishing());
        // The row text is also passed as the failure message, so a mismatch shows the whole row.
        List<String> shown = rows(list);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("Groceries") && shown.get(0).endsWith("45km"));
        // findFirst is enough here because exactly one trip exists at this point.
        Trip trip = realm.where(Trip.class).findFirst();
        assertEquals("Ann", trip.getDriver().getName());
        assertEquals("CAR1", trip.getVehicle().getPlate());

        list.getChildAt(0).performClick();
        TripDetailsActivity edit = next(main, TripDetailsActivity.class);
        // Clicking the row reopens the saved trip, and its stop reading is loaded back into the
        // form.
        assertEquals("12045", ((EditText) edit.findViewById(R.id.odometerStopField)).getText().toString());
        ((EditText) edit.findViewById(R.id.purposeField)).setText("");
        // The purpose was cleared above, and the row must then show "N/A" in its place.
        menu(edit, R.id.saveItem);
        assertTrue(rows(list).get(0).contains("N/A"));

        list.getChildAt(0).performClick();
        TripDetailsActivity delete = next(main, TripDetailsActivity.class);
        // Delete asks for confirmation first, and confirm accepts it before the list is counted.
        delete.findViewById(R.id.deleteButton).performClick();
        confirm();
        assertEquals(0, rows(list).size());
    }

    @Test
    public void endTripEndsAnInProgressTripAndEditKeepsTheFormOpen() {
        // Fine location is granted and a last known GPS fix is set at the trip's start point, so
        // the screen can read a position without a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.0);
        here.setLongitude(13.0);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The trip has a start date, a start location and inProgress set, but no odometer
        // readings. The end test expects the saved purpose to note an estimated end odometer.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Trip trip = realm.createObject(Trip.class, "t1");
                trip.setVehicle(realm.createObject(Vehicle.class, "car"));
                trip.setStartDate(new Date());
                trip.setInProgress(true);
                TripLocation start = realm.createObject(TripLocation.class, "start");
                start.setLatitude(52.0);
                start.setLongitude(13.0);
                trip.setStartLocation(start);
            }
        });
        // This one intent is used for both launches, and each launch opens trip "t1" by its
        // TRIP_UID extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity.class)
                .putExtra(TripsViewAdapter.TRIP_UID, "t1");

        TripDetailsActivity editing = Robolectric.buildActivity(TripDetailsActivity.class, open).setup().get();
        Screens.idle();
        // Pressing Edit must keep the form open and leave the trip in progress.
        endTripDialog(editing).getDialog().findViewById(R.id.editButton).performClick();
        Screens.idle();
        assertFalse(editing.isFinishing());
        assertTrue(realm.where(Trip.class).findFirst().getInProgress());

        // A second activity is built because the first one stays open after Edit.
        TripDetailsActivity ending = Robolectric.buildActivity(TripDetailsActivity.class, open).setup().get();
        Screens.idle();
        // Pressing End Trip closes the form, clears inProgress and writes a note into the purpose.
        endTripDialog(ending).getDialog().findViewById(R.id.endTripButton).performClick();
        Screens.idle();
        assertTrue(ending.isFinishing());
        Trip trip = realm.where(Trip.class).findFirst();
        assertFalse(trip.getInProgress());
        assertTrue(trip.getPurpose().contains("End Odometer was estimated"));
    }

    /**
     * Uses the platform fragment manager, which is why the result is cast to
     * android.app.DialogFragment. The result is null if no fragment carries the tag "endTrip".
     */
    private static DialogFragment endTripDialog(TripDetailsActivity activity) {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("endTrip");
    }
}
