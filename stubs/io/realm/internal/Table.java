// Stand-in declaration of Realm's Table, named by the generated proxies TripRealmProxy and VehicleRealmProxy; the stand-in has no native core, so nothing runs it.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

/**
 * Each non-native method, throwDuplicatePrimaryKeyException included, throws
 * UnsupportedOperationException in this stub, unlike Realm's Table, which reads and writes the
 * rows, columns and primary key of a stored table through its native core. The static native
 * methods keep Realm's signatures, but with no native library bound to them a call fails with
 * UnsatisfiedLinkError, as Java requires. NO_MATCH is -1 as in Realm, where the find methods
 * return it when no row matches.
 */
public class Table {

    public static final long NO_MATCH = -1;

    public long getNativePtr() {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public String getName() {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public long getColumnCount() {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public String getColumnName(long columnIndex) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public long getColumnIndex(String columnName) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public RealmFieldType getColumnType(long columnIndex) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public boolean isColumnNullable(long columnIndex) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public boolean hasPrimaryKey() {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public long getPrimaryKey() {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public boolean hasSearchIndex(long columnIndex) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public Table getLinkTarget(long columnIndex) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public boolean hasSameSchema(Table table) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public Row getUncheckedRow(long index) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public long findFirstNull(long columnIndex) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public long findFirstString(long columnIndex, String value) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public void setBinaryByteArray(long columnIndex, long rowIndex, byte[] data, boolean isDefault) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public void setDate(long columnIndex, long rowIndex, Date date, boolean isDefault) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    public static native long nativeFindFirstNull(long nativeTablePtr, long columnIndex);

    public static native long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value);

    public static native long nativeGetLinkView(long nativeTablePtr, long columnIndex, long rowIndex);

    public static native void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault);

    public static native void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault);

    public static native void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault);

    public static native void nativeSetByteArray(long nativeTablePtr, long columnIndex, long rowIndex, byte[] data, boolean isDefault);

    public static native void nativeSetTimestamp(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault);

    public static native void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault);

    public static native void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault);

    public static native void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex);
}
