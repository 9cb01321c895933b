package com.valrivan.travellogs_vehiclelogbook.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.adapters.DriverViewAdapter;
import com.valrivan.travellogs_vehiclelogbook.helpers.DeleteDialog;
import com.valrivan.travellogs_vehiclelogbook.models.Driver;

import io.realm.Realm;

import java.util.UUID;

/**
 * Screen for creating or editing one driver. The DRIVER_UID extra selects edit mode; without it a
 * new UID is made up front, so saving always upserts by that UID.
 */
public class DriverDetailsActivity extends PhotoDetailsActivity
{
    private String driverUID;
    private EditText nameField;
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_details);
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        setTitle("Driver Details");

        realm = Realm.getDefaultInstance();
        nameField = findViewById(R.id.nameField);
        Button deleteButton = findViewById(R.id.deleteButton);

        driverUID = getIntent().getStringExtra(DriverViewAdapter.DRIVER_UID);
        Driver driver = realm.where(Driver.class).equalTo("uniqueIdentifier", driverUID).findFirst();
        if (driver != null)
        {
            nameField.setText(driver.getName());
            setupImageView(driver.getImageData());
        }
        else
        {
            deleteButton.setVisibility(View.INVISIBLE);
            driverUID = UUID.randomUUID().toString();
            setupImageView(null);
        }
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
            saveDriverPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveDriverPressed()
    {
        realm.executeTransaction(new Realm.Transaction()
        {
            @Override
            public void execute(Realm realm)
            {
                Driver driver = new Driver();
                driver.setUniqueIdentifier(driverUID);
                driver.setName(nameField.getText().toString());
                driver.setImageData(selectedImageData);
                realm.copyToRealmOrUpdate(driver);
            }
        });
        finish();
    }

    public void deletePressed(View view)
    {
        DeleteDialog.show(this, realm, "Delete Driver", "Are you sure you want to delete this driver?",
                realm.where(Driver.class).equalTo("uniqueIdentifier", driverUID).findFirst());
    }
}
