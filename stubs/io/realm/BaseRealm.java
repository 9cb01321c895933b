/*
 * Stand-in for Realm's BaseRealm: what Realm and DynamicRealm share, an open handle on the object
 * store of the configuration's file.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

abstract class BaseRealm implements Closeable {

    final RealmConfiguration configuration;
    final RealmStore store;
    final long threadId = Thread.currentThread().getId();
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public String getPath() {
        return configuration.getPath();
    }

    /** Each instance closes once; the file is read again once every instance is closed. */
    @Override
    public void close() {
        if (!closed) {
            closed = true;
            store.release();
        }
    }

    // Members that Realm's generated proxies call; the stand-in has no native core, so nothing runs them.

    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<>();

    void checkIfValid() {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
    }

    static final class RealmObjectContext {

        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
        }

        void clear() {
            throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
        }

        BaseRealm getRealm() {
            throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
        }

        Row getRow() {
            throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
        }

        ColumnInfo getColumnInfo() {
            throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
        }

        boolean getAcceptDefaultValue() {
            throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
        }

        List<String> getExcludeFields() {
            throw new UnsupportedOperationException("Realm's native core isn't part of the stand-in");
        }
    }
}
