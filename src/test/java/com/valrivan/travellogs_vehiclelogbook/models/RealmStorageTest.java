/*
 * Tests storage through the default Realm's file. The first test commits a driver and a vehicle,
 * closes the Realm, opens it again and reads the vehicle back through a query on the linked
 * driver. The second test writes a vehicle and a place, then reads and rewrites the file as a
 * Java-serialized map of classes, fields, rows and version. It turns the file into version 0
 * without BTDevice and opens it again, so the migration must run before the old rows and new
 * BTDevice links can be used.
 */
package com.valrivan.travellogs_vehiclelogbook.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Map;

/** The default Realm that TravelLogsApplication sets up, through its file. */
@RunWith(RobolectricTestRunner.class)
public class RealmStorageTest {

    @Test
    public void aCommittedTransactionIsReadBackFromTheFileByANewRealm() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Driver driver = realm.createObject(Driver.class, "d1");
                driver.setName("Ann");
                // A Vehicle built with new is unmanaged; copyToRealmOrUpdate inserts it, or
                // updates a row with the same primary key, together with its link to the managed
                // driver.
                Vehicle vehicle = new Vehicle();
                vehicle.setUniqueIdentifier("v1");
                vehicle.setPlate("ABC123");
                vehicle.setDriver(driver);
                realm.copyToRealmOrUpdate(vehicle);
            }
        });
        // Read before close, so its identity can be compared with the result from the reopened
        // Realm.
        Vehicle before = realm.where(Vehicle.class).findFirst();
        realm.close();

        Realm reopened = Realm.getDefaultInstance();
        // "driver.name" queries across the link to Driver.
        Vehicle vehicle = reopened.where(Vehicle.class).equalTo("driver.name", "Ann").findFirst();
        assertEquals("ABC123", vehicle.getPlate());
        assertEquals("d1", vehicle.getDriver().getUniqueIdentifier());
        assertFalse("read back from the file, not kept in memory", vehicle == before);
        reopened.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aVersion0FileWithoutBTDeviceOpensThroughRealmMigrations() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.createObject(Vehicle.class, "v1").setPlate("OLD1");
                realm.createObject(Place.class, "p1").setName("Home");
            }
        });
        // The path is taken before close, while the Realm instance is still open.
        File file = new File(realm.getPath());
        realm.close();
        // Make the file as the app's first schema wrote it: version 0, no BTDevice, and neither
        // workWithBT nor btDevice on Vehicle and Place.
        Map<String, Object> root;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            root = (Map<String, Object>) in.readObject();
        }
        Map<String, Map<String, Object>> classes = (Map<String, Map<String, Object>>) root.get("classes");
        classes.remove("BTDevice");
        for (String name : new String[]{"Vehicle", "Place"}) {
            for (String field : new String[]{"workWithBT", "btDevice"}) {
                ((Map<String, String>) classes.get(name).get("fields")).remove(field);
                for (Map<String, Object> row : (List<Map<String, Object>>) classes.get(name).get("rows")) {
                    row.remove(field);
                }
            }
        }
        root.put("version", 0L);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(root);
        }

        // Opening the rewritten file must upgrade it from version 0 before the queries below can
        // see the current schema.
        Realm migrated = Realm.getDefaultInstance();
        final Vehicle vehicle = migrated.where(Vehicle.class).findFirst();
        assertEquals("OLD1", vehicle.getPlate());
        // workWithBT was stripped from the stored rows, so after migration it reads as null rather
        // than false.
        assertNull(vehicle.getWorkWithBT());
        migrated.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // BTDevice can be created only because the migration added its class back.
                BTDevice device = realm.createObject(BTDevice.class, "b1");
                device.setVehicle(vehicle);
                vehicle.setBtDevice(device);
                vehicle.setWorkWithBT(true);
            }
        });
        // The link-path query on btDevice finds the vehicle linked just now.
        assertSame(vehicle, migrated.where(Vehicle.class).equalTo("btDevice.uniqueIdentifier", "b1").findFirst());
        assertEquals("Home", migrated.where(Place.class).findFirst().getName());
        migrated.close();
    }
}
