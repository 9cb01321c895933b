package com.valrivan.travellogs_vehiclelogbook.activities;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.adapters.TripsViewAdapter;
import com.valrivan.travellogs_vehiclelogbook.fragments.EndTripFragment;
import com.valrivan.travellogs_vehiclelogbook.helpers.DateTimePicker;
import com.valrivan.travellogs_vehiclelogbook.helpers.TLBluetoothManager;
import com.valrivan.travellogs_vehiclelogbook.helpers.DeleteDialog;
import com.valrivan.travellogs_vehiclelogbook.models.Driver;
import com.valrivan.travellogs_vehiclelogbook.models.Trip;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;
import java.util.UUID;

/**
 * Screen for logging or editing one trip. The TRIP_UID extra selects edit mode; without it a new
 * UID is made up front. An in-progress trip opens with EndTripFragment, whose End Trip ends it as
 * a Bluetooth disconnect does.
 */
public class TripDetailsActivity extends AppCompatActivity implements EndTripFragment.EndTripListener
{
    private String tripUID;
    private Vehicle selectedVehicle;
    private Driver selectedDriver;
    private String selectedType;
    private Date startDate;
    private Date endDate;

    private Button vehicleButton;
    private Button driverButton;
    private Button typeButton;
    private Button startDateButton;
    private Button endDateButton;
    private EditText purposeField;
    private EditText originField;
    private EditText destinationField;
    private EditText odometerStartField;
    private EditText odometerStopField;

    private Realm realm;
    private RealmResults<Vehicle> vehicles;
    private RealmResults<Driver> drivers;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_details);
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        setTitle("Trip Details");

        realm = Realm.getDefaultInstance();
        vehicles = realm.where(Vehicle.class).findAllSorted("plate", Sort.ASCENDING);
        drivers = realm.where(Driver.class).findAllSorted("name", Sort.ASCENDING);

        vehicleButton = findViewById(R.id.vehicleButton);
        driverButton = findViewById(R.id.driverButton);
        typeButton = findViewById(R.id.typeButton);
        startDateButton = findViewById(R.id.startDateButton);
        endDateButton = findViewById(R.id.endDateButton);
        purposeField = findViewById(R.id.purposeField);
        originField = findViewById(R.id.originField);
        destinationField = findViewById(R.id.destinationField);
        odometerStartField = findViewById(R.id.odometerStartField);
        odometerStopField = findViewById(R.id.odometerStopField);

        tripUID = getIntent().getStringExtra(TripsViewAdapter.TRIP_UID);
        Trip trip = realm.where(Trip.class).equalTo("uniqueIdentifier", tripUID).findFirst();
        if (trip != null)
        {
            selectedVehicle = trip.getVehicle();
            selectedDriver = trip.getDriver();
            selectedType = trip.getType();
            startDate = trip.getStartDate();
            endDate = trip.getEndDate() != null ? trip.getEndDate() : new Date();
            purposeField.setText(trip.getPurpose());
            originField.setText(trip.getOrigin());
            destinationField.setText(trip.getDestination());
            odometerStartField.setText(String.valueOf(trip.getOdometerStart()));
            odometerStopField.setText(String.valueOf(trip.getOdometerStop()));
            if (trip.getInProgress() != null && trip.getInProgress())
            {
                new EndTripFragment().show(getFragmentManager(), "endTrip");
            }
        }
        else
        {
            findViewById(R.id.deleteButton).setVisibility(View.INVISIBLE);
            tripUID = UUID.randomUUID().toString();
            selectedType = getResources().getString(R.string.type_business);
            startDate = new Date();
            endDate = new Date();
        }

        showSelections();
        setupVehicleButton();
        setupDriverButton();
        setupTypeButton();
        startDateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DateTimePicker.show(TripDetailsActivity.this, startDate, new DateTimePicker.OnDateTimeSetListener()
                {
                    @Override
                    public void onDateTimeSet(Date date)
                    {
                        startDate = date;
                        showSelections();
                    }
                });
            }
        });
        endDateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DateTimePicker.show(TripDetailsActivity.this, endDate, new DateTimePicker.OnDateTimeSetListener()
                {
                    @Override
                    public void onDateTimeSet(Date date)
                    {
                        endDate = date;
                        showSelections();
                    }
                });
            }
        });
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
            saveTripPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEndTripClick(DialogFragment dialog)
    {
        Trip trip = realm.where(Trip.class).equalTo("uniqueIdentifier", tripUID).findFirst();
        TLBluetoothManager.getInstance().stopTripForVehicle(tripUID, trip.getVehicle());
        finish();
    }

    @Override
    public void onEditClick(DialogFragment dialog)
    {
        // The form stays open for editing.
    }

    private void saveTripPressed()
    {
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // An edit changes the stored trip, so its route, locations and state stay.
                Trip trip = realm.where(Trip.class).equalTo("uniqueIdentifier", tripUID).findFirst();
                if (trip == null)
                {
                    trip = new Trip();
                    trip.setUniqueIdentifier(tripUID);
                    trip.setInProgress(false);
                }
                trip.setVehicle(selectedVehicle);
                trip.setDriver(selectedDriver);
                trip.setType(selectedType);
                trip.setPurpose(purposeField.getText().toString());
                trip.setOrigin(originField.getText().toString());
                trip.setDestination(destinationField.getText().toString());
                trip.setStartDate(startDate);
                trip.setEndDate(endDate);
                trip.setOdometerStart(parseOdometer(odometerStartField));
                trip.setOdometerStop(parseOdometer(odometerStopField));
                realm.copyToRealmOrUpdate(trip);
            }
        });
        finish();
    }

    /**
     * An empty field gives 0; otherwise the text must parse as an integer.
     */
    private static int parseOdometer(EditText field)
    {
        String text = field.getText().toString();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    public void deletePressed(View view)
    {
        DeleteDialog.show(this, realm, "Delete Trip", "Are you sure you want to delete this trip?",
                realm.where(Trip.class).equalTo("uniqueIdentifier", tripUID).findFirst());
    }

    private void showSelections()
    {
        vehicleButton.setText("Vehicle: " + (selectedVehicle != null ? selectedVehicle.getPlate() : "Not Assigned"));
        driverButton.setText("Driver: " + (selectedDriver != null ? selectedDriver.getName() : "Not Assigned"));
        typeButton.setText("Type: " + selectedType);
        startDateButton.setText("Start: " + DateTimePicker.format(startDate));
        endDateButton.setText("End: " + DateTimePicker.format(endDate));
    }

    private void setupVehicleButton()
    {
        vehicleButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PopupMenu popup = new PopupMenu(TripDetailsActivity.this, v);
                for (int i = 0; i < vehicles.size(); i++)
                {
                    popup.getMenu().add(0, i, i, vehicles.get(i).getPlate());
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                {
                    public boolean onMenuItemClick(MenuItem item)
                    {
                        selectedVehicle = vehicles.get(item.getItemId());
                        showSelections();
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    private void setupDriverButton()
    {
        driverButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PopupMenu popup = new PopupMenu(TripDetailsActivity.this, v);
                for (int i = 0; i < drivers.size(); i++)
                {
                    popup.getMenu().add(0, i, i, drivers.get(i).getName());
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                {
                    public boolean onMenuItemClick(MenuItem item)
                    {
                        selectedDriver = drivers.get(item.getItemId());
                        showSelections();
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    private void setupTypeButton()
    {
        typeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PopupMenu popup = new PopupMenu(TripDetailsActivity.this, v);
                popup.getMenu().add(getResources().getString(R.string.type_business));
                popup.getMenu().add(getResources().getString(R.string.type_personal));
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                {
                    public boolean onMenuItemClick(MenuItem item)
                    {
                        selectedType = item.getTitle().toString();
                        showSelections();
                        return true;
                    }
                });
                popup.show();
            }
        });
    }
}
