/*
 * Creates or edits one Realm Vehicle, with its photo, an assigned driver and an optional Bluetooth
 * device. onCreate fills the form from the stored vehicle when one matches the incoming UID;
 * otherwise it starts blank under a freshly made UID. Choices from the driver and Bluetooth popups
 * are held in fields, and the save item writes them all in a single transaction keyed by
 * vehicleUID. The Realm instance opened in onCreate backs the driver list and the stored objects,
 * and is closed in onDestroy.
 */
package com.valrivan.travellogs_vehiclelogbook.activities;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.adapters.VehicleViewAdapter;
import com.valrivan.travellogs_vehiclelogbook.helpers.TLBluetoothManager;
import com.valrivan.travellogs_vehiclelogbook.helpers.DeleteDialog;
import com.valrivan.travellogs_vehiclelogbook.models.BTDevice;
import com.valrivan.travellogs_vehiclelogbook.models.Driver;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;
import java.util.UUID;

/**
 * Screen for creating or editing one vehicle. The VEHICLE_UID extra selects edit mode; without it
 * a new UID is made up front, so saving always upserts by that UID.
 */
public class VehicleDetailsActivity extends PhotoDetailsActivity
{
    /**
     * Primary key used both to upsert on save and to find the row to delete; it is never null
     * after onCreate.
     */
    private String vehicleUID;
    /**
     * A Realm object from this activity's Realm instance, or null when no driver is assigned; the
     * popup replaces it.
     */
    private Driver selectedDriver;
    private EditText plateField;
    private EditText makeField;
    private EditText capacityField;
    private Button driverButton;
    private Button btDeviceButton;
    private Switch workWithBTSwitch;
    /**
     * The chosen Bluetooth device's address and name; the stored BTDevice keeps its primary key.
     */
    private String btDeviceUID;
    /**
     * Non-null means a device is chosen, either loaded from the vehicle or picked in the popup.
     * Only then does save write a BTDevice.
     */
    private String selectedDeviceAddress;
    private String selectedDeviceName;
    private Realm realm;
    /**
     * Sorted by name. The driver popup uses indexes into this list as item ids.
     */
    private RealmResults<Driver> drivers;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_details);
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        setTitle("Vehicle Details");

        // Opened here and closed in onDestroy. drivers, selectedDriver and the stored vehicle all
        // belong to this instance.
        realm = Realm.getDefaultInstance();
        drivers = realm.where(Driver.class).findAllSorted("name", Sort.ASCENDING);

        plateField = findViewById(R.id.plateField);
        makeField = findViewById(R.id.makeField);
        capacityField = findViewById(R.id.capacityField);
        driverButton = findViewById(R.id.driverButton);
        btDeviceButton = findViewById(R.id.btDeviceButton);
        workWithBTSwitch = findViewById(R.id.workWithBTSwitch);
        Button deleteButton = findViewById(R.id.deleteButton);

        vehicleUID = getIntent().getStringExtra(VehicleViewAdapter.VEHICLE_UID);
        // If no stored vehicle matches, the else branch below treats the screen as a new vehicle.
        Vehicle vehicle = realm.where(Vehicle.class).equalTo("uniqueIdentifier", vehicleUID).findFirst();
        if (vehicle != null)
        {
            plateField.setText(vehicle.getPlate());
            makeField.setText(vehicle.getMake());
            capacityField.setText(vehicle.getCapacity());
            selectedDriver = vehicle.getDriver();
            // A null stored flag reads as off.
            workWithBTSwitch.setChecked(vehicle.getWorkWithBT() != null && vehicle.getWorkWithBT());
            if (vehicle.getBtDevice() != null)
            {
                // Keeping the stored device's primary key lets save overwrite that BTDevice row
                // rather than add a second one.
                btDeviceUID = vehicle.getBtDevice().getUniqueIdentifier();
                selectedDeviceAddress = vehicle.getBtDevice().getDeviceUID();
                selectedDeviceName = vehicle.getBtDevice().getName();
            }
            setupImageView(vehicle.getImageData());
        }
        else
        {
            // A vehicle that has never been saved has nothing to delete. INVISIBLE still keeps its
            // space in the layout.
            deleteButton.setVisibility(View.INVISIBLE);
            // Made once per screen, so the upsert on save inserts under this key.
            vehicleUID = UUID.randomUUID().toString();
            setupImageView(null);
        }

        showDriver();
        setupDriverButton();
        showBTDevice();
        // Devices that connected after the app started are offered too.
        TLBluetoothManager.getInstance().refreshConnectedDevices();
        setupBTDeviceButton();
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
            saveVehiclePressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveVehiclePressed()
    {
        // executeTransaction runs the block on this thread and commits before returning. If the
        // block throws, the transaction is cancelled.
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                // A new unmanaged Vehicle carrying every form value. copyToRealmOrUpdate then
                // inserts it, or overwrites the row with the same uniqueIdentifier.
                Vehicle vehicle = new Vehicle();
                vehicle.setUniqueIdentifier(vehicleUID);
                vehicle.setPlate(plateField.getText().toString());
                vehicle.setMake(makeField.getText().toString());
                vehicle.setCapacity(capacityField.getText().toString());
                vehicle.setDriver(selectedDriver);
                vehicle.setImageData(selectedImageData);
                vehicle.setWorkWithBT(workWithBTSwitch.isChecked());
                if (selectedDeviceAddress != null)
                {
                    BTDevice device = new BTDevice();
                    // Example: the vehicle was loaded with a device, so btDeviceUID holds its key
                    // and that row is updated. For a device picked on a new vehicle, btDeviceUID
                    // is null and a new key is made.
                    device.setUniqueIdentifier(btDeviceUID != null ? btDeviceUID : UUID.randomUUID().toString());
                    device.setDeviceUID(selectedDeviceAddress);
                    device.setName(selectedDeviceName);
                    // The two objects link to each other. copyToRealmOrUpdate copies the linked
                    // device along with the vehicle.
                    device.setVehicle(vehicle);
                    vehicle.setBtDevice(device);
                }
                realm.copyToRealmOrUpdate(vehicle);
            }
        });
        // Runs only after the transaction above has committed.
        finish();
    }

    public void deletePressed(View view)
    {
        // The lookup returns the stored vehicle. The button is hidden when none was found at
        // start.
        DeleteDialog.show(this, realm, "Delete Vehicle", "Are you sure you want to delete this vehicle?",
                realm.where(Vehicle.class).equalTo("uniqueIdentifier", vehicleUID).findFirst());
    }

    private void showDriver()
    {
        driverButton.setText("Driver: " + (selectedDriver != null ? selectedDriver.getName() : "Not Assigned"));
    }

    private void setupDriverButton()
    {
        driverButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PopupMenu popup = new PopupMenu(VehicleDetailsActivity.this, v);
                // Each item's id and order are its index in the name-sorted drivers list. Example:
                // with [Ann, Bob], Bob gets id 1.
                for (int i = 0; i < drivers.size(); i++)
                {
                    popup.getMenu().add(0, i, i, drivers.get(i).getName());
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                {
                    public boolean onMenuItemClick(MenuItem item)
                    {
                        // Maps the id back by index, so drivers.get(1) returns Bob in the example
                        // above.
                        selectedDriver = drivers.get(item.getItemId());
                        showDriver();
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    private void showBTDevice()
    {
        btDeviceButton.setText("Bluetooth: " + (selectedDeviceAddress != null ? selectedDeviceName : "Not Assigned"));
    }

    /**
     * Offers the devices connected now, indexed by position as the driver popup is.
     */
    private void setupBTDeviceButton()
    {
        btDeviceButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Captured once per click, so the ids in the menu index this same list when an
                // item is chosen.
                final List<BluetoothDevice> devices = TLBluetoothManager.getInstance().allConnectedDevices();
                PopupMenu popup = new PopupMenu(VehicleDetailsActivity.this, v);
                for (int i = 0; i < devices.size(); i++)
                {
                    popup.getMenu().add(0, i, i, devices.get(i).getName());
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                {
                    public boolean onMenuItemClick(MenuItem item)
                    {
                        BluetoothDevice device = devices.get(item.getItemId());
                        // Only the address and name change; btDeviceUID stays as loaded. Choosing
                        // a new device for a vehicle that already had one therefore rewrites the
                        // existing BTDevice row.
                        selectedDeviceAddress = device.getAddress();
                        selectedDeviceName = device.getName();
                        showBTDevice();
                        return true;
                    }
                });
                popup.show();
            }
        });
    }
}
