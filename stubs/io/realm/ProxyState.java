// Stand-in declaration of Realm's ProxyState, named by the generated proxies TripRealmProxy and VehicleRealmProxy; the stand-in has no native core, so nothing runs it.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

public class ProxyState<E extends RealmModel> {

    /**
     * The constructor already throws, so no instance can exist; the real ProxyState keeps the
     * realm, row, default-value flag and excluded fields these accessors get and set.
     */
    public ProxyState(E model) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public BaseRealm getRealm$realm() {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public void setRealm$realm(BaseRealm realm) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public Row getRow$realm() {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public void setRow$realm(Row row) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public boolean getAcceptDefaultValue$realm() {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public List<String> getExcludeFields$realm() {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public boolean isUnderConstruction() {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public void setConstructionFinished() {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }
}
