package com.valrivan.travellogs_vehiclelogbook.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.billing.InAppBillingsManager;
import com.valrivan.travellogs_vehiclelogbook.fragments.AboutFragment;
import com.valrivan.travellogs_vehiclelogbook.fragments.BackupFragment;
import com.valrivan.travellogs_vehiclelogbook.fragments.DriversFragment;
import com.valrivan.travellogs_vehiclelogbook.fragments.PlacesFragment;
import com.valrivan.travellogs_vehiclelogbook.fragments.OverviewFragment;
import com.valrivan.travellogs_vehiclelogbook.fragments.RoutesFragment;
import com.valrivan.travellogs_vehiclelogbook.fragments.SettingsFragment;
import com.valrivan.travellogs_vehiclelogbook.fragments.TripsFragment;
import com.valrivan.travellogs_vehiclelogbook.fragments.ExpensesFragment;
import com.valrivan.travellogs_vehiclelogbook.fragments.MaintenanceFragment;
import com.valrivan.travellogs_vehiclelogbook.fragments.VehiclesFragment;

/**
 * The launcher screen: a toolbar whose overflow menu names each section, and a container that
 * shows the chosen section's fragment.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        setTitle(R.string.app_name);
        InAppBillingsManager.getInstance().initialiseActivityAndFragment(null, this);
        if (savedInstanceState == null) {
            showFragment(new TripsFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.tripsItem:
                showFragment(new TripsFragment());
                return true;
            case R.id.vehiclesItem:
                showFragment(new VehiclesFragment());
                return true;
            case R.id.driversItem:
                showFragment(new DriversFragment());
                return true;
            case R.id.expensesItem:
                showFragment(new ExpensesFragment());
                return true;
            case R.id.maintenanceItem:
                showFragment(new MaintenanceFragment());
                return true;
            case R.id.placesItem:
                showFragment(new PlacesFragment());
                return true;
            case R.id.routesItem:
                showFragment(new RoutesFragment());
                return true;
            case R.id.overviewItem:
                showFragment(new OverviewFragment());
                return true;
            case R.id.backupItem:
                showFragment(new BackupFragment());
                return true;
            case R.id.settingsItem:
                showFragment(new SettingsFragment());
                return true;
            case R.id.aboutItem:
                showFragment(new AboutFragment());
                return true;
            case R.id.locationPermissionItem:
                startActivity(new Intent(this, LocationPermissionActivity.class));
                return true;
            case R.id.subscribeItem:
                startActivity(new Intent(this, SubscribeActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
