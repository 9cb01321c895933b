/*
 * Stand-in for Realm's RealmResults: the live result of a query. It sees every committed change
 * and tells its listeners after each commit.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final List<Runnable> listeners = new ArrayList<>();
    private List<E> rows;
    private long rowsVersion = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        if (rowsVersion != query.store.version) {
            rows = query.run();
            rowsVersion = query.store.version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    void addListener(Runnable listener) {
        listeners.add(listener);
        query.store.observed.add(this);
    }

    void removeListener(Runnable listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            query.store.observed.remove(this);
        }
    }

    /**
     * Runs inside the store's commit, before the commit returns, where Realm delivers change
     * listeners later through the thread's Looper.
     */
    void notifyListeners() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
