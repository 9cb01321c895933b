// Stand-in declaration of Realm's JsonUtils, named by the generated proxies TripRealmProxy and VehicleRealmProxy; the stand-in has no native core, so nothing runs it.
package io.realm.internal.android;

import java.util.Date;

public class JsonUtils {

    public static Date stringToDate(String date) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static byte[] stringToBytes(String str) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }
}
