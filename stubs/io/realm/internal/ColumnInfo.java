// Stand-in declaration of Realm's ColumnInfo, named by the generated proxies TripRealmProxy and VehicleRealmProxy; the stand-in has no native core, so nothing runs it.
package io.realm.internal;

import io.realm.RealmFieldType;

public abstract class ColumnInfo {

    protected ColumnInfo(int columnCount) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);

    protected final long addColumnDetails(Table table, String columnName, RealmFieldType columnType) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }
}
