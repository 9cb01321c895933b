// Stand-in declaration of Realm's SharedRealm, named by the generated proxies TripRealmProxy and VehicleRealmProxy; the stand-in has no native core, so nothing runs it.
package io.realm.internal;

public class SharedRealm {

    public String getPath() {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public boolean hasTable(String name) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public Table getTable(String name) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }
}
