// Stand-in declaration of Realm's generated DriverRealmProxy, named by the generated proxies TripRealmProxy and VehicleRealmProxy; the stand-in has no native core, so nothing runs it.
package io.realm;

import android.util.JsonReader;

import com.valrivan.travellogs_vehiclelogbook.models.Driver;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method only throws UnsupportedOperationException, where Realm's generated proxy would
 * build, copy, insert or detach stored Driver objects.
 */
public class DriverRealmProxy {

    public static Driver createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static Driver createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static Driver copyOrUpdate(Realm realm, Driver object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static long insert(Realm realm, Driver object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static long insertOrUpdate(Realm realm, Driver object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static Driver createDetachedCopy(Driver realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }
}
