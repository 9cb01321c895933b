/*
 * Stand-in for Realm's RealmSchema: the classes of a stored file, changed through a migration.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

import java.util.ArrayList;

public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** Adds a class with no fields and no objects. */
    public RealmObjectSchema create(String className) {
        if (store.classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmStore.StoredClass stored = new RealmStore.StoredClass();
        stored.rows = new ArrayList<>();
        store.classes.put(className, stored);
        return new RealmObjectSchema(className, stored);
    }

    /** The class of that name, or null when the file has none. */
    public RealmObjectSchema get(String className) {
        RealmStore.StoredClass stored = store.classes.get(className);
        return stored == null ? null : new RealmObjectSchema(className, stored);
    }

    // Members that Realm's generated proxies call; the stand-in has no native core, so nothing runs them.

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }
}
