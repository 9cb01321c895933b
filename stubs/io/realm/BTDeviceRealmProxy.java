// Stand-in declaration of Realm's generated BTDeviceRealmProxy, named by the generated proxy VehicleRealmProxy; the stand-in has no native core, so nothing runs it.
package io.realm;

import android.util.JsonReader;

import com.valrivan.travellogs_vehiclelogbook.models.BTDevice;

import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the generated class, which extends the model and implements RealmObjectProxy, this one
 * extends nothing, and every method throws UnsupportedOperationException.
 */
public class BTDeviceRealmProxy {

    public static BTDevice createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static BTDevice createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static BTDevice copyOrUpdate(Realm realm, BTDevice object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static long insert(Realm realm, BTDevice object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static long insertOrUpdate(Realm realm, BTDevice object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static BTDevice createDetachedCopy(BTDevice realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }
}
