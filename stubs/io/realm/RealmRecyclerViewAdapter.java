/*
 * Stand-in for RealmRecyclerViewAdapter of Realm's android-adapters (not served): a RecyclerView
 * adapter over live results that, while attached and updating, tells the view which ranges were
 * removed and inserted after each commit, and rebinds the rest.
 */
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final RealmResults<T> data;
    private final boolean autoUpdate;
    private List<T> shown;
    private final Runnable listener = new Runnable() {
        @Override
        public void run() {
            dataChanged();
        }
    };

    public RealmRecyclerViewAdapter(RealmResults<T> data, boolean autoUpdate) {
        this.data = data;
        this.autoUpdate = autoUpdate;
    }

    @Override
    public int getItemCount() {
        // Counts a collection that is no longer valid too, where Realm's adapter reports 0 unless
        // the data is valid.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (autoUpdate && data != null) {
            shown = new ArrayList<>(data);
            data.addListener(listener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (autoUpdate && data != null) {
            data.removeListener(listener);
        }
    }

    private void dataChanged() {
        List<T> now = new ArrayList<>(data);
        Set<T> before = identitySet(shown);
        Set<T> after = identitySet(now);
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!after.contains(shown.get(i))) {
                notifyItemRemoved(i);
            }
        }
        for (int i = 0; i < now.size(); i++) {
            if (!before.contains(now.get(i))) {
                notifyItemInserted(i);
            }
        }
        if (!now.isEmpty()) {
            // Rebinds every row after each commit, where Realm's adapter passes on only the ranges
            // its change set marks as changed.
            notifyItemRangeChanged(0, now.size());
        }
        shown = now;
    }

    private static <T> Set<T> identitySet(List<T> objects) {
        Set<T> set = Collections.newSetFromMap(new IdentityHashMap<>());
        set.addAll(objects);
        return set;
    }
}
