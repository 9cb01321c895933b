package com.valrivan.travellogs_vehiclelogbook;

import android.app.Application;
import android.content.Context;

import com.valrivan.travellogs_vehiclelogbook.helpers.TLBluetoothManager;
import com.valrivan.travellogs_vehiclelogbook.models.RealmMigrations;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Keeps the application context for code that has no other, sets up the default Realm at schema
 * version 1 with RealmMigrations for older files, and starts the Bluetooth trip manager.
 */
public class TravelLogsApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(1)
                .migration(new RealmMigrations())
                .build();
        Realm.setDefaultConfiguration(config);

        // Registers the Bluetooth receiver that starts and ends trips.
        TLBluetoothManager.getInstance();
    }
}
