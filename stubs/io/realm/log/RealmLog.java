// Stand-in declaration of Realm's RealmLog, named by the generated proxies TripRealmProxy and VehicleRealmProxy; the stand-in has no native core, so nothing runs it.
package io.realm.log;

public class RealmLog {

    public static void debug(String message, Object... args) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }
}
