/*
 * Drives the maintenance screens of a Robolectric-built MainActivity end to end and checks their
 * rows, totals and exports. The first test goes through the UI: it adds a record with items on
 * MaintenanceDetailsActivity, then edits it and deletes it. The second test writes vehicles and
 * maintenance records straight into the default Realm and then reads back the CSV file and the
 * HTML handed to the print service. The private helpers fill the item dialog and create Realm
 * objects inside transactions, so the screens opened afterwards find them.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import static com.valrivan.travellogs_vehiclelogbook.Screens.confirm;
import static com.valrivan.travellogs_vehiclelogbook.Screens.idle;
import static com.valrivan.travellogs_vehiclelogbook.Screens.menu;
import static com.valrivan.travellogs_vehiclelogbook.Screens.next;
import static com.valrivan.travellogs_vehiclelogbook.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.Screens;
import com.valrivan.travellogs_vehiclelogbook.activities.MainActivity;
import com.valrivan.travellogs_vehiclelogbook.activities.MaintenanceDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.models.Maintenance;
import com.valrivan.travellogs_vehiclelogbook.models.MaintenanceItem;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    /**
     * JUnit makes a new test-class instance for each test method, so each test drives its own
     * freshly set-up MainActivity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Realm realm = Realm.getDefaultInstance();

    @Test
    public void aRecordWithItemsSavedEditedAndDeletedShowsWithTheItemsTotal() {
        menu(main, R.id.maintenanceItem);
        // The storage permission is granted before both exports, so the toast checked below is
        // raised while the permission is already in place.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int export : new int[]{R.id.csvExport, R.id.pdfExport}) {
            ShadowToast.reset();
            menu(main, export);
            assertEquals("Please create a vehicle first.", ShadowToast.getTextOfLatestToast());
        }

        // The stored vehicle is what the exports and the add screen need, and the list still shows
        // its placeholder because no maintenance record exists yet.
        vehicle("v1", "AAA");
        menu(main, R.id.maintenanceItem);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, main.findViewById(R.id.placeHolderTextView).getVisibility());
        // This is the date pattern the list rows use; the new record is expected to carry the
        // current day.
        String today = new SimpleDateFormat("d MMM yyyy").format(new Date());

        menu(main, R.id.addItem);
        MaintenanceDetailsActivity add = next(main, MaintenanceDetailsActivity.class);
        ((EditText) add.findViewById(R.id.odometerField)).setText("12000");
        addItem(add, "Oil", "40.5");
        addItem(add, "Filter", "9.5");
        // A lone "." does not parse as an amount, so this item is rejected with a toast and its
        // dialog stays open until the next line cancels it.
        addItem(add, "Bad", ".");
        assertEquals("Amount is not a number.", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelButton).performClick();
        assertEquals(Arrays.asList("Oil | $40.5", "Filter | $9.5"), rows(add.findViewById(R.id.recycler_view)));
        // The total is the sum of the accepted items: 40.5 + 9.5 = 50.0. The rejected "." item
        // adds nothing.
        assertEquals("Total: $50.0", ((TextView) add.findViewById(R.id.totalLabel)).getText().toString());
        menu(add, R.id.saveItem);
        assertTrue(add.isFinishing());
        // Rows read "date | notes | total", and a record with no notes shows "N/A".
        assertEquals(Collections.singletonList(today + " | N/A | $50.0"), rows(list));
        assertEquals(View.GONE, main.findViewById(R.id.placeHolderTextView).getVisibility());

        list.getChildAt(0).performClick();
        MaintenanceDetailsActivity edit = next(main, MaintenanceDetailsActivity.class);
        assertEquals("12000", ((EditText) edit.findViewById(R.id.odometerField)).getText().toString());
        ((EditText) edit.findViewById(R.id.notesField)).setText("Service");
        // An item with an empty amount is still added, at $0.0, so the total below stays at $50.0.
        addItem(edit, "Check", "");
        assertEquals("Total: $50.0", ((TextView) edit.findViewById(R.id.totalLabel)).getText().toString());
        menu(edit, R.id.saveItem);
        assertEquals(Collections.singletonList(today + " | Service | $50.0"), rows(list));

        list.getChildAt(0).performClick();
        MaintenanceDetailsActivity delete = next(main, MaintenanceDetailsActivity.class);
        // Reopening the record shows that the edit saved all three items, in the order they were
        // added.
        assertEquals(Arrays.asList("Oil | $40.5", "Filter | $9.5", "Check | $0.0"), rows(delete.findViewById(R.id.recycler_view)));
        delete.findViewById(R.id.deleteButton).performClick();
        // Deletion only happens once the confirmation dialog is accepted. The list then empties
        // and the placeholder returns.
        confirm();
        assertEquals(Collections.emptyList(), rows(list));
        assertEquals(View.VISIBLE, main.findViewById(R.id.placeHolderTextView).getVisibility());
    }

    @Test
    @Config(shadows = {Screens.LoadingWebView.class, Screens.PrintService.class})
    public void theCsvAndPdfExportsHoldTheListedRecords() throws Exception {
        Vehicle a = vehicle("v1", "AAA");
        // m1 falls in the current month for vehicle AAA. m2 is seven months back, and m3 belongs
        // to another vehicle, so neither may appear in the exports checked below.
        Date oil = record("m1", a, 0, "Oil, filter & more", 120, 30);
        record("m2", a, -7, "Old", 100, 10);
        record("m3", vehicle("v2", "BBB"), 0, "Other", 50, 20);
        menu(main, R.id.maintenanceItem);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The app's own folder is written even where the storage root isn't writable.
        Environment.getExternalStorageDirectory().delete();

        menu(main, R.id.csvExport);
        // The CSV export ends by starting a share intent whose stream points at the file written
        // into the app's own Documents folder.
        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://com.example.android.fileprovider/external_files/Documents/Maintenance.csv",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        String[] lines = new String(Files.readAllBytes(new File(main.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Maintenance.csv").toPath()),
                StandardCharsets.UTF_8).split("\n");
        // The first line names the plate, followed by a parenthesised range with a hyphen between
        // two parts.
        assertTrue(lines[0], lines[0].matches("Maintenance for Vehicle: AAA \\([^()]+-[^()]+\\)"));
        // The second line is not checked. The comma in the notes is dropped, so "Oil, filter &
        // more" does not split into an extra column, and the date is formatted to the minute.
        assertEquals(Arrays.asList("Date,Description,Odometer,Amount", new SimpleDateFormat("dd MMM yyyy h:mma").format(oil) + ",Oil filter & more,120,$30.0"),
                Arrays.asList(lines).subList(2, lines.length));

        menu(main, R.id.pdfExport);
        Screens.PrintService printService = Shadow.extract(main.getSystemService(Context.PRINT_SERVICE));
        // The PDF export hands exactly one print job to the shadowed print service. The HTML it
        // prints escapes "&" as "&amp;" and lists only m1's values.
        assertEquals(Collections.singletonList("TravelLogs Document"), printService.jobNames);
        String html = ((Screens.Page) printService.documents.get(0)).html;
        assertTrue(html, html.contains("<td>Oil filter &amp; more</td><td>120</td><td>$30.0</td>"));
        assertTrue(html, !html.contains("Old") && !html.contains("Other"));
    }

    /**
     * Opens the item dialog, fills it and presses Add. Each idle() runs the queued main-looper
     * work, first so the dialog is showing before it is read and then so the list and total
     * refresh before the caller asserts.
     */
    private static void addItem(Activity details, String description, String amount) {
        details.findViewById(R.id.addItemButton).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.descriptionTextView)).setText(description);
        ((EditText) dialog.findViewById(R.id.amountTextView)).setText(amount);
        dialog.findViewById(R.id.addButton).performClick();
        idle();
    }

    /**
     * Creates a Vehicle whose primary key is uid and then queries it back, which gives the caller
     * the Realm-managed instance that other objects can link to.
     */
    private Vehicle vehicle(String uid, String plate) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.createObject(Vehicle.class, uid).setPlate(plate);
            }
        });
        return realm.where(Vehicle.class).equalTo("uniqueIdentifier", uid).findFirst();
    }

    /**
     * Stores one maintenance record with a single item whose amount becomes the record's total. It
     * returns the exact Date used so that tests can format it the same way the export does.
     */
    private Date record(String uid, Vehicle vehicle, int monthsAgo, String notes, int odometer, double amount) {
        Calendar date = Calendar.getInstance();
        // The offset is added as given, so 0 keeps the current month and -7 moves the date seven
        // months back.
        date.add(Calendar.MONTH, monthsAgo);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Maintenance record = realm.createObject(Maintenance.class, uid);
                record.setVehicle(vehicle);
                record.setDate(date.getTime());
                record.setNotes(notes);
                record.setOdometer(odometer);
                MaintenanceItem item = new MaintenanceItem();
                // The item key is derived from the record key, for example "m1-item", which keeps
                // it unique across records.
                item.setUniqueIdentifier(uid + "-item");
                item.setAmount(amount);
                record.addItem(item);
            }
        });
        return date.getTime();
    }
}
