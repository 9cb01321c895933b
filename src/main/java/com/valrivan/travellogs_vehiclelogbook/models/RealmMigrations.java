/*
 * Upgrades an existing Realm database schema when the app opens it with a newer schema version.
 * Only a store at version 0 is changed: it gains a BTDevice table, and Vehicle and Place each gain
 * a Boolean flag and a link to that table. Any other starting version passes through untouched.
 */
package com.valrivan.travellogs_vehiclelogbook.models;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class RealmMigrations implements RealmMigration {

    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        // Migrate to version 1: add BTDevice and link it from Vehicle and Place
        if (oldVersion == 0) {
            // BTDevice must be created before the two links below, because they look up its schema
            // by name; the field names and types must match the BTDevice model for Realm to accept
            // the schema.
            schema.create("BTDevice")
                    .addField("uniqueIdentifier", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("lastEditedDate", Date.class)
                    .addField("name", String.class)
                    .addRealmObjectField("place", schema.get("Place"))
                    .addRealmObjectField("vehicle", schema.get("Vehicle"))
                    .addField("deviceUID", String.class);
            RealmObjectSchema objectSchema = schema.get("Vehicle");
            objectSchema
                    .addField("workWithBT", Boolean.class)
                    .addRealmObjectField("btDevice", schema.get("BTDevice"));
            objectSchema = schema.get("Place");
            objectSchema
                    .addField("workWithBT", Boolean.class)
                    .addRealmObjectField("btDevice", schema.get("BTDevice"));
        }
    }
}
