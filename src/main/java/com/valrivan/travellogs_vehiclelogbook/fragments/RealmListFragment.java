/*
 * Base class for the list sections. Each subclass supplies a layout, a title, an adapter built
 * from the Realm the base opens and an optional add screen. The Realm lives from onViewCreated to
 * onDestroyView. An adapter observer keeps the placeholder shown exactly while the adapter has no
 * items. The options menu, with its white-tinted add icon, is enabled only when getAddActivity is
 * non-null.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;

import io.realm.Realm;

/**
 * A list section shaped like VehiclesFragment: a live Realm list in recycler_view, a placeholder
 * while it is empty, and, when the section has a details screen, the add item of
 * fragment_trips_menu that opens it.
 */
public abstract class RealmListFragment extends Fragment {

    private RecyclerView.Adapter<?> adapter;
    private View placeHolderView;
    private View placeHolderImageView;
    /**
     * Opened in onViewCreated and closed in onDestroyView. Results handed to createAdapter are
     * valid only within that span.
     */
    private Realm realm;

    protected abstract int getLayout();

    protected abstract String getTitle();

    protected abstract RecyclerView.Adapter<?> createAdapter(Realm realm);

    /**
     * The details screen the add item opens, or null for a section without one.
     */
    protected abstract Class<?> getAddActivity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A section without an add screen gets no options menu, so addTrip is never offered with a
        // null class.
        setHasOptionsMenu(getAddActivity() != null);
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getTitle());
        placeHolderView = view.findViewById(R.id.placeHolderTextView);
        placeHolderImageView = view.findViewById(R.id.placeHolderImageView);
        realm = Realm.getDefaultInstance();

        adapter = createAdapter(realm);
        // The placeholder is checked again after each ranged insert or removal that the adapter
        // reports.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                checkAdapterIsEmpty();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                checkAdapterIsEmpty();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setAdapter(adapter);
        // The observer fires only on later changes, so the starting state is set here.
        checkAdapterIsEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_trips_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.addTrip);
        Drawable drawable = item.getIcon();
        // mutate gives this item its own drawable state, so the white tint does not spread to
        // other users of the same icon resource.
        drawable.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        item.setIcon(drawable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.addTrip) {
            startActivity(new Intent(getActivity(), getAddActivity()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void checkAdapterIsEmpty() {
        // Example: 0 items shows both placeholder views; 3 items hides them with GONE, which frees
        // their layout space.
        int visibility = adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE;
        placeHolderView.setVisibility(visibility);
        placeHolderImageView.setVisibility(visibility);
    }
}
