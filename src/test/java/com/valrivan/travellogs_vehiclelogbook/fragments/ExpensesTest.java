package com.valrivan.travellogs_vehiclelogbook.fragments;

import static com.valrivan.travellogs_vehiclelogbook.Screens.confirm;
import static com.valrivan.travellogs_vehiclelogbook.Screens.menu;
import static com.valrivan.travellogs_vehiclelogbook.Screens.next;
import static com.valrivan.travellogs_vehiclelogbook.Screens.pick;
import static com.valrivan.travellogs_vehiclelogbook.Screens.pickDate;
import static com.valrivan.travellogs_vehiclelogbook.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.io.File;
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

    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Realm realm = Realm.getDefaultInstance();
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
        assertEquals(Collections.singletonList("Type - Tolls | $12.5 | Bridge | " + today), rows(list));
        assertTotals("$12.5", "$0.0");

        menu(main, R.id.addItem);
        ExpenseDetailsActivity credit = next(main, ExpenseDetailsActivity.class);
        credit.findViewById(R.id.deductionButton).performClick();
        text(credit, R.id.amountField, "100");
        text(credit, R.id.descriptionTextField, "Refund");
        menu(credit, R.id.saveItem);
        assertEquals(Arrays.asList("Type - Fuel | $100.0 | Refund | " + today, "Type - Tolls | $12.5 | Bridge | " + today), rows(list));
        assertTotals("$12.5", "$100.0");

        list.getChildAt(1).performClick();
        ExpenseDetailsActivity edit = next(main, ExpenseDetailsActivity.class);
        assertEquals("12.5", ((EditText) edit.findViewById(R.id.amountField)).getText().toString());
        text(edit, R.id.amountField, "20");
        menu(edit, R.id.saveItem);
        assertEquals("Type - Tolls | $20.0 | Bridge | " + today, rows(list).get(1));
        assertTotals("$20.0", "$100.0");

        list.getChildAt(0).performClick();
        ExpenseDetailsActivity delete = next(main, ExpenseDetailsActivity.class);
        assertEquals("+", ((TextView) delete.findViewById(R.id.deductionButton)).getText().toString());
        delete.findViewById(R.id.deleteButton).performClick();
        confirm();
        assertEquals(Collections.singletonList("Type - Tolls | $20.0 | Bridge | " + today), rows(list));
        assertTotals("$20.0", "$0.0");
    }

    @Test
    public void anEmptyAmountOrNoVehicleIsRefused() {
        menu(main, R.id.expensesItem);
        menu(main, R.id.addItem);
        assertEquals("Please create a vehicle first.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        vehicle("v1", "AAA");
        menu(main, R.id.expensesItem);
        menu(main, R.id.addItem);
        ExpenseDetailsActivity add = next(main, ExpenseDetailsActivity.class);
        text(add, R.id.descriptionTextField, "Nothing");
        menu(add, R.id.saveItem);
        assertEquals("No amount entered.", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(realm.where(Expense.class).findAll().isEmpty());
    }

    @Test
    public void onlyTheChosenVehiclesExpensesInTheChosenRangeAreListed() {
        Vehicle a = vehicle("v1", "AAA");
        Vehicle b = vehicle("v2", "BBB");
        expense("e1", a, 0, "Now", 5);
        expense("e2", a, -7, "Old", 7);
        expense("e3", b, 0, "Other", 11);
        menu(main, R.id.expensesItem);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(Collections.singletonList("Type - Fuel | $5.0 | Now | " + today), rows(list));

        pick(main.findViewById(R.id.vehiclePlateButton), "BBB");
        assertEquals(Collections.singletonList("Type - Fuel | $11.0 | Other | " + today), rows(list));
        assertTotals("$11.0", "$0.0");

        pick(main.findViewById(R.id.vehiclePlateButton), "AAA");
        Calendar from = Calendar.getInstance();
        from.add(Calendar.MONTH, -8);
        pickDate(main.findViewById(R.id.fromDateButton), from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH), 9, 0);
        assertEquals(2, rows(list).size());
        assertTotals("$12.0", "$0.0");

        Calendar to = Calendar.getInstance();
        to.add(Calendar.MONTH, -1);
        pickDate(main.findViewById(R.id.toDateButton), to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH), 9, 0);
        assertEquals(1, rows(list).size());
        assertTrue(rows(list).get(0).contains("Old"));
    }

    @Test
    public void theCsvExportWritesARowPerListedExpenseAndSendsIt() throws Exception {
        Vehicle a = vehicle("v1", "AAA");
        Date fish = expense("e1", a, 0, "Fish, chips", 5);
        Date oil = expense("e2", a, 0, "Oil\nfilter", 7);
        expense("e3", a, -7, "Old", 9);
        menu(main, R.id.expensesItem);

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
        assertTrue(lines[0], lines[0].matches("Expenses for Vehicle: AAA \\([^()]+-[^()]+\\)"));
        assertEquals("Date,Description,Type,Amount", lines[2]);
        assertEquals(5, lines.length);
        SimpleDateFormat csvDate = new SimpleDateFormat("dd MMM yyyy h:mma");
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
        Screens.PrintService printService = Shadow.extract(main.getSystemService(Context.PRINT_SERVICE));
        assertEquals(Collections.singletonList("TravelLogs Document"), printService.jobNames);
        String html = ((Screens.Page) printService.documents.get(0)).html;
        assertTrue(html, html.contains("Plate: AAA"));
        assertTrue(html, html.contains("<td>Fish &amp; chips</td><td>Fuel</td><td>$5.0</td>"));
        assertFalse(html, html.contains("Old"));
    }

    private Vehicle vehicle(String uid, String plate) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.createObject(Vehicle.class, uid).setPlate(plate);
            }
        });
        return realm.where(Vehicle.class).equalTo("uniqueIdentifier", uid).findFirst();
    }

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
                expense.setDeduction(true);
                expense.setExpenseDescription(description);
                expense.setAmount(amount);
            }
        });
        return date.getTime();
    }

    private static void text(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void assertTotals(String expenses, String credits) {
        assertEquals(expenses, ((TextView) main.findViewById(R.id.expenseLabel)).getText().toString());
        assertEquals(credits, ((TextView) main.findViewById(R.id.creditLabel)).getText().toString());
    }
}
