package com.valrivan.travellogs_vehiclelogbook.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.adapters.MaintenanceItemAdapter;
import com.valrivan.travellogs_vehiclelogbook.fragments.NewMaintenanceItemFragment;
import com.valrivan.travellogs_vehiclelogbook.helpers.DateTimePicker;
import com.valrivan.travellogs_vehiclelogbook.helpers.DeleteDialog;
import com.valrivan.travellogs_vehiclelogbook.models.Maintenance;
import com.valrivan.travellogs_vehiclelogbook.models.MaintenanceItem;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import io.realm.Realm;

import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Screen for creating or editing one maintenance record. The maintenance-UID extra selects edit
 * mode; without it a new record is made for the vehicle of the vehicle-UID extra. The record is
 * edited unmanaged and written with copyToRealmOrUpdate on save, so nothing is stored before that.
 */
public class MaintenanceDetailsActivity extends PhotoDetailsActivity
        implements NewMaintenanceItemFragment.OnCompleteListener
{
    private Realm realm;
    private String maintenanceUID;
    private Vehicle selectedVehicle;
    private Date selectedDate;
    private final Maintenance record = new Maintenance();

    private Button dateButton;
    private EditText odometerField;
    private EditText notesField;
    private TextView totalLabel;
    private MaintenanceItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_details);
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        setTitle("Maintenance Details");

        realm = Realm.getDefaultInstance();
        dateButton = findViewById(R.id.dateButton);
        odometerField = findViewById(R.id.odometerField);
        notesField = findViewById(R.id.notesField);
        totalLabel = findViewById(R.id.totalLabel);
        Button deleteButton = findViewById(R.id.deleteButton);

        Intent intent = getIntent();
        maintenanceUID = intent.getStringExtra("com.valrivan.travellogs_vehiclelogbook.maintenanceUID");
        Maintenance maintenance = realm.where(Maintenance.class).equalTo("uniqueIdentifier", maintenanceUID).findFirst();
        if (maintenance != null)
        {
            selectedVehicle = maintenance.getVehicle();
            selectedDate = maintenance.getDate();
            odometerField.setText(String.valueOf(maintenance.getOdometer()));
            notesField.setText(maintenance.getNotes());
            record.getItems().addAll(maintenance.getItems());
            setupImageView(maintenance.getImageDate());
        }
        else
        {
            deleteButton.setVisibility(View.INVISIBLE);
            maintenanceUID = UUID.randomUUID().toString();
            String vehicleUid = intent.getStringExtra("com.valrivan.travellogs_vehiclelogbook.vehicleUID");
            selectedVehicle = realm.where(Vehicle.class).equalTo("uniqueIdentifier", vehicleUid).findFirst();
            selectedDate = new Date();
            setupImageView(null);
        }
        dateButton.setText("Date: " + DateTimePicker.format(selectedDate));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new MaintenanceItemAdapter(this, record.getItems());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        showTotal();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        realm.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.activity_generic_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.saveItem)
        {
            saveMaintenancePressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void addItemPressed(View view)
    {
        new NewMaintenanceItemFragment().show(getFragmentManager(), "newMaintenanceItem");
    }

    @Override
    public void onComplete(String description, double amount)
    {
        MaintenanceItem item = new MaintenanceItem();
        item.setUniqueIdentifier(UUID.randomUUID().toString());
        item.setItemDescription(description);
        item.setAmount(amount);
        record.addItem(item);
        adapter.notifyItemInserted(record.getItems().size() - 1);
        showTotal();
    }

    private void showTotal()
    {
        totalLabel.setText("Total: " + Currency.getInstance(Locale.getDefault()).getSymbol() + record.getAmount());
    }

    private void saveMaintenancePressed()
    {
        // An empty odometer counts as 0, as an empty item amount does.
        String odometer = odometerField.getText().toString();
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                record.setUniqueIdentifier(maintenanceUID);
                record.setVehicle(selectedVehicle);
                record.setDate(selectedDate);
                record.setOdometer(odometer.isEmpty() ? 0 : Integer.parseInt(odometer));
                record.setNotes(notesField.getText().toString());
                record.setImageDate(selectedImageData);
                realm.copyToRealmOrUpdate(record);
            }
        });
        finish();
    }

    public void deletePressed(View view)
    {
        DeleteDialog.show(this, realm, "Delete Maintenance", "Are you sure you want to delete this maintenance record?",
                realm.where(Maintenance.class).equalTo("uniqueIdentifier", maintenanceUID).findFirst());
    }

    // -----------------------------------------------------
    //                 Date and Time Picker
    // -----------------------------------------------------

    public void datePressed(View view)
    {
        DateTimePicker.show(this, selectedDate, new DateTimePicker.OnDateTimeSetListener()
        {
            @Override
            public void onDateTimeSet(Date date)
            {
                selectedDate = date;
                dateButton.setText("Date: " + DateTimePicker.format(selectedDate));
            }
        });
    }
}
