// Stand-in declaration of Realm's OsObject, named by the generated proxies TripRealmProxy and VehicleRealmProxy; the stand-in has no native core, so nothing runs it.
package io.realm.internal;

public class OsObject {

    public static long createRowWithPrimaryKey(Table table, Object primaryKeyValue) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }
}
