/*
 * Stand-in for Realm (Realm 4's Java part isn't served and its native core can't load on a desktop
 * JVM): a typed handle on the object store of the configuration's file, with the members the app
 * calls. Transactions run at once on the calling thread and save the store when they end.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.Table;

import java.util.IdentityHashMap;
import java.util.List;

public class Realm extends BaseRealm {

    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        super(configuration, RealmStore.open(configuration));
    }

    /** Sets the application context and a default configuration of default.realm at version 0. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        synchronized (store) {
            transaction.execute(this);
            store.commit();
        }
    }

    /** A new stored object with that primary key; throws when the key is taken. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return store.create(clazz, primaryKeyValue);
    }

    /** Stores a copy of the object and what it links to; throws when its primary key is taken. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return store.copy(checked(object), false, new IdentityHashMap<>());
    }

    /** Stores the object, or writes every field of it into the stored one with its primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.copy(checked(object), true, new IdentityHashMap<>());
    }

    private static <E extends RealmModel> E checked(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return object;
    }

    // Members that Realm's generated proxies call; the stand-in has no native core, so nothing runs them.

    RealmSchema schema;

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }
}
