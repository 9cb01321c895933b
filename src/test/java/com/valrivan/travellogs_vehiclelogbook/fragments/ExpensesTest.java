/*
 * Exercises the expenses section: adding, editing and deleting entries through
 * ExpenseDetailsActivity, rejecting bad input, and taking a photo from the camera or the gallery.
 * It also covers the vehicle and date filters and the CSV and PDF exports. Each test instance
 * opens a new MainActivity and a default Realm instance. Helpers seed vehicles and expenses
 * straight into Realm and read the two totals labels from the main screen. Expected rows use the
 * today field, so the checks hold on any run date. The PDF test swaps in shadow classes from
 * Screens and reads the HTML of the page handed to printing.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import static com.valrivan.travellogs_vehiclelogbook.Screens.confirm;
import static com.valrivan.travellogs_vehiclelogbook.Screens.menu;
import static com.valrivan.travellogs_vehiclelogbook.Screens.next;
import static com.valrivan.travellogs_vehiclelogbook.Screens.pick;
import static com.valrivan.travellogs_vehiclelogbook.Screens.pickDate;
import static com.valrivan.travellogs_vehiclelogbook.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.Screens;
import com.valrivan.travellogs_vehiclelogbook.activities.ExpenseDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.activities.MainActivity;
import com.valrivan.travellogs_vehiclelogbook.models.Expense;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {

    /**
     * Built when the test instance is created, before any vehicle exists; the no-vehicle checks
     * depend on this.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Realm realm = Realm.getDefaultInstance();
    /**
     * Formats the date the way list rows show it, with no leading zero on the day.
     */
    private final String today = new SimpleDateFormat("d MMM yyyy").format(new Date());

    @Test
    public void anExpenseAndACreditSavedEditedAndDeletedShowWithTheirTotals() {
        vehicle("v1", "AAA");
        menu(main, R.id.expensesItem);
        RecyclerView list = main.findViewById(R.id.recycler_view);

        menu(main, R.id.addItem);
        ExpenseDetailsActivity add = next(main, ExpenseDetailsActivity.class);
        pick(add.findViewById(R.id.typeButton), "Tolls");
        text(add, R.id.amountField, "12.5");
        text(add, R.id.descriptionTextField, "Bridge");
        menu(add, R.id.saveItem);
        assertTrue(add.isFinishing());
        // The first entry shows its 12.5 as "$12.5"; the totals become 12.5 in expenses and 0.0 in
        // credits.
        assertEquals(Collections.singletonList("Type - Tolls | $12.5 | Bridge | " + today), rows(list));
        assertTotals("$12.5", "$0.0");

        menu(main, R.id.addItem);
        ExpenseDetailsActivity credit = next(main, ExpenseDetailsActivity.class);
        // The deduction button turns this entry into a credit. No type is picked, and the row
        // shows the default Fuel.
        credit.findViewById(R.id.deductionButton).performClick();
        text(credit, R.id.amountField, "100");
        text(credit, R.id.descriptionTextField, "Refund");
        menu(credit, R.id.saveItem);
        // The credit, saved later, is listed first, which moves the tolls entry to row 1.
        assertEquals(Arrays.asList("Type - Fuel | $100.0 | Refund | " + today, "Type - Tolls | $12.5 | Bridge | " + today), rows(list));
        // The 100 goes to credits, while expenses stay at 12.5.
        assertTotals("$12.5", "$100.0");

        // Row 1 is the tolls entry; its amount loads back as "12.5" and is changed to 20, which is
        // shown as "$20.0".
        list.getChildAt(1).performClick();
        ExpenseDetailsActivity edit = next(main, ExpenseDetailsActivity.class);
        assertEquals("12.5", ((EditText) edit.findViewById(R.id.amountField)).getText().toString());
        text(edit, R.id.amountField, "20");
        menu(edit, R.id.saveItem);
        assertEquals("Type - Tolls | $20.0 | Bridge | " + today, rows(list).get(1));
        assertTotals("$20.0", "$100.0");

        list.getChildAt(0).performClick();
        ExpenseDetailsActivity delete = next(main, ExpenseDetailsActivity.class);
        // A credit's deduction button reads "+".
        assertEquals("+", ((TextView) delete.findViewById(R.id.deductionButton)).getText().toString());
        delete.findViewById(R.id.deleteButton).performClick();
        confirm();
        assertEquals(Collections.singletonList("Type - Tolls | $20.0 | Bridge | " + today), rows(list));
        // Deleting the credit takes credits back to $0.0 and leaves expenses at $20.0.
        assertTotals("$20.0", "$0.0");
    }

    @Test
    public void anEmptyOrNonNumericAmountOrNoVehicleIsRefused() {
        menu(main, R.id.expensesItem);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Write-storage permission is granted first, so the exports reach the vehicle check.
        // ShowToast.reset is called before each action so that every check sees its own toast.
        for (int action : new int[]{R.id.csvExport, R.id.pdfExport, R.id.addItem}) {
            ShadowToast.reset();
            menu(main, action);
            assertEquals("Please create a vehicle first.", ShadowToast.getTextOfLatestToast());
        }
        // None of the three actions started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        vehicle("v1", "AAA");
        // The section is opened again once the vehicle exists, and adding is tried from there.
        menu(main, R.id.expensesItem);
        menu(main, R.id.addItem);
        ExpenseDetailsActivity add = next(main, ExpenseDetailsActivity.class);
        text(add, R.id.descriptionTextField, "Nothing");
        // With the amount left empty, saving is refused. A lone "." on the next try is not empty
        // but is not a number either.
        menu(add, R.id.saveItem);
        assertEquals("No amount entered.", ShadowToast.getTextOfLatestToast());
        text(add, R.id.amountField, ".");
        menu(add, R.id.saveItem);
        assertEquals("Amount is not a number.", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Neither refused save stored an expense.
        assertTrue(realm.where(Expense.class).findAll().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCameraPhotoOutlivesTheScreensRecreationAndAGalleryItemWithNoFileLeavesIt() throws Exception {
        vehicle("v1", "AAA");
        // Registers an activity that resolves the image-capture intent, so a camera is available
        // to the screen.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Opened directly with the vehicle UID as an extra, rather than through the menu.
        ActivityController<ExpenseDetailsActivity> screen = Robolectric.buildActivity(ExpenseDetailsActivity.class,
                new Intent().putExtra("com.valrivan.travellogs_vehiclelogbook.vehicleUID", "v1")).setup();
        pick(screen.get().findViewById(R.id.imageView), "Take Photo");
        Intent cameraRequest = request(screen.get(), MediaStore.ACTION_IMAGE_CAPTURE);
        // Relies on the camera request having put one file in the app's pictures folder; a 40x20
        // JPEG is written into that file in the camera's place.
        try (FileOutputStream photo = new FileOutputStream(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0])) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, photo);
        }

        // Android may recreate the screen while the camera app is open.
        ExpenseDetailsActivity recreated = screen.recreate().get();
        shadowOf(recreated).receiveResult(cameraRequest, Activity.RESULT_OK, new Intent());
        ImageView image = recreated.findViewById(R.id.imageView);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The 40x20 photo is shown at 2048x1024, keeping the same 2:1 ratio.
        assertEquals(Arrays.asList(2048, 1024), Arrays.asList(shown.getWidth(), shown.getHeight()));

        // A picked gallery item that has no local file.
        shadowOf(recreated.getContentResolver()).setCursor(new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String columnName) {
                return 0;
            }

            @Override
            public String getString(int columnIndex) {
                return null;
            }

            @Override
            public void close() {
            }
        });
        pick(image, "Choose from Gallery");
        shadowOf(recreated).receiveResult(request(recreated, Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.cloud/images/7")));
        // The picture stays the same bitmap object that the camera result produced.
        assertSame(shown, ((BitmapDrawable) image.getDrawable()).getBitmap());
        text(recreated, R.id.amountField, "5");
        menu(recreated, R.id.saveItem);
        // Saving stores the photo's data with the expense.
        assertNotNull(realm.where(Expense.class).findFirst().getImageData());
    }

    @Test
    public void onlyTheChosenVehiclesExpensesInTheChosenRangeAreListed() {
        Vehicle a = vehicle("v1", "AAA");
        Vehicle b = vehicle("v2", "BBB");
        // e1 is dated now, e2 seven months back, and e3 belongs to the other vehicle.
        expense("e1", a, 0, "Now", 5);
        expense("e2", a, -7, "Old", 7);
        expense("e3", b, 0, "Other", 11);
        menu(main, R.id.expensesItem);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // With the default range, only e1 is shown for AAA: e2 falls outside the range and e3
        // belongs to BBB.
        assertEquals(Collections.singletonList("Type - Fuel | $5.0 | Now | " + today), rows(list));

        pick(main.findViewById(R.id.vehiclePlateButton), "BBB");
        assertEquals(Collections.singletonList("Type - Fuel | $11.0 | Other | " + today), rows(list));
        assertTotals("$11.0", "$0.0");

        pick(main.findViewById(R.id.vehiclePlateButton), "AAA");
        Calendar from = Calendar.getInstance();
        // A start date eight months back takes in e2, giving two rows and 5 + 7 = 12 in expenses.
        from.add(Calendar.MONTH, -8);
        pickDate(main.findViewById(R.id.fromDateButton), from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH), 9, 0);
        assertEquals(2, rows(list).size());
        assertTotals("$12.0", "$0.0");

        Calendar to = Calendar.getInstance();
        // An end date one month back drops e1, which is dated now, and leaves only "Old".
        to.add(Calendar.MONTH, -1);
        pickDate(main.findViewById(R.id.toDateButton), to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH), 9, 0);
        assertEquals(1, rows(list).size());
        assertTrue(rows(list).get(0).contains("Old"));
    }

    @Test
    public void theCsvExportWritesARowPerListedExpenseAndSendsIt() throws Exception {
        // The app's own folder is written even where the storage root isn't writable.
        Environment.getExternalStorageDirectory().delete();
        assertFalse(Environment.getExternalStorageDirectory().canWrite());
        Vehicle a = vehicle("v1", "AAA");
        Date fish = expense("e1", a, 0, "Fish, chips", 5);
        // These descriptions contain a comma and a newline. The CSV rows expect "Fish chips" and
        // "Oil filter".
        Date oil = expense("e2", a, 0, "Oil\nfilter", 7);
        expense("e3", a, -7, "Old", 9);
        menu(main, R.id.expensesItem);

        // Without write permission, the first export only asks for it, which Robolectric also
        // records as a started REQUEST_PERMISSIONS activity.
        menu(main, R.id.csvExport);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu(main, R.id.csvExport);
        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.example.android.fileprovider/external_files/Documents/Expense.csv", file.toString());
        String[] lines = new String(Files.readAllBytes(new File(main.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Expense.csv").toPath()), StandardCharsets.UTF_8).split("\n");
        // The title names the plate and a range in parentheses, with a dash between its two ends.
        assertTrue(lines[0], lines[0].matches("Expenses for Vehicle: AAA \\([^()]+-[^()]+\\)"));
        assertEquals("Date,Description,Type,Amount", lines[2]);
        assertEquals(5, lines.length);
        SimpleDateFormat csvDate = new SimpleDateFormat("dd MMM yyyy h:mma");
        // The two rows are compared as a set, so their order does not matter. Both are dated
        // today, and each uses the "dd MMM yyyy h:mma" format.
        assertEquals(new HashSet<>(Arrays.asList(csvDate.format(fish) + ",Fish chips,Fuel,$5.0", csvDate.format(oil) + ",Oil filter,Fuel,$7.0")),
                new HashSet<>(Arrays.asList(lines[3], lines[4])));
    }

    @Test
    @Config(shadows = {Screens.LoadingWebView.class, Screens.PrintService.class})
    public void thePdfExportHandsThePageOfTheListedExpensesToThePrintService() {
        Vehicle a = vehicle("v1", "AAA");
        expense("e1", a, 0, "Fish & chips", 5);
        expense("e2", a, -7, "Old", 9);
        menu(main, R.id.expensesItem);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        menu(main, R.id.pdfExport);
        // The shadow print service keeps the job names and documents it was handed.
        Screens.PrintService printService = Shadow.extract(main.getSystemService(Context.PRINT_SERVICE));
        assertEquals(Collections.singletonList("TravelLogs Document"), printService.jobNames);
        String html = ((Screens.Page) printService.documents.get(0)).html;
        assertTrue(html, html.contains("Plate: AAA"));
        // The "&" is escaped as "&amp;" in the table cell, and the entry outside the default range
        // is left out.
        assertTrue(html, html.contains("<td>Fish &amp; chips</td><td>Fuel</td><td>$5.0</td>"));
        assertFalse(html, html.contains("Old"));
    }

    /**
     * Creates the vehicle in its own transaction, then returns the stored object found by
     * uniqueIdentifier, so later transactions can link expenses to it.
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
     * monthsAgo is added to the current time, so 0 means now and -7 means seven months back. The
     * date is returned so callers can format it as the export will.
     */
    private Date expense(String uid, Vehicle vehicle, int monthsAgo, String description, double amount) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, monthsAgo);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Expense expense = realm.createObject(Expense.class, uid);
                expense.setVehicle(vehicle);
                expense.setDate(date.getTime());
                expense.setType("Fuel");
                // With deduction set to true, these entries count as expenses: the tests see them
                // in the expense total, with credits at $0.0.
                expense.setDeduction(true);
                expense.setExpenseDescription(description);
                expense.setAmount(amount);
            }
        });
        return date.getTime();
    }

    /** The intent with that action that the screen started for a result. */
    private static Intent request(Activity activity, String action) {
        for (ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult(); next != null;
             next = shadowOf(activity).getNextStartedActivityForResult()) {
            if (action.equals(next.intent.getAction())) {
                return next.intent;
            }
        }
        throw new AssertionError("no " + action + " started");
    }

    private static void text(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads both totals from the main screen, so the details screen must have closed or be out of
     * the way.
     */
    private void assertTotals(String expenses, String credits) {
        assertEquals(expenses, ((TextView) main.findViewById(R.id.expenseLabel)).getText().toString());
        assertEquals(credits, ((TextView) main.findViewById(R.id.creditLabel)).getText().toString());
    }
}
