// Stand-in declaration of Realm's generated TripLocationRealmProxy, named by the generated proxy TripRealmProxy; the stand-in has no native core, so nothing runs it.
package io.realm;

import android.util.JsonReader;

import com.valrivan.travellogs_vehiclelogbook.models.TripLocation;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method here throws UnsupportedOperationException, unlike Realm's generated
 * TripLocationRealmProxy, which builds TripLocation objects from JSON, copies, inserts and
 * detaches them; only the static signatures that TripRealmProxy names are kept.
 */
public class TripLocationRealmProxy {

    public static TripLocation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static TripLocation createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static TripLocation copyOrUpdate(Realm realm, TripLocation object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static long insert(Realm realm, TripLocation object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static long insertOrUpdate(Realm realm, TripLocation object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static TripLocation createDetachedCopy(TripLocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }
}
