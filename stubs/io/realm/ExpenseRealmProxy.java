// Stand-in declaration of Realm's generated ExpenseRealmProxy, named by the generated proxies TripRealmProxy and VehicleRealmProxy; the stand-in has no native core, so nothing runs it.
package io.realm;

import android.util.JsonReader;

import com.valrivan.travellogs_vehiclelogbook.models.Expense;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike Realm's generated proxy, which subclasses the model and does the JSON, copy and insert
 * work, every method here throws UnsupportedOperationException.
 */
public class ExpenseRealmProxy {

    public static Expense createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static Expense createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static Expense copyOrUpdate(Realm realm, Expense object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static long insert(Realm realm, Expense object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static long insertOrUpdate(Realm realm, Expense object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static Expense createDetachedCopy(Expense realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }
}
