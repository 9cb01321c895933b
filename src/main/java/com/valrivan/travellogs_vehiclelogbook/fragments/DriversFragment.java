/*
 * Lists drivers sorted by name in a RecyclerView and shows a placeholder text and image when there
 * are none. The Realm opened in onViewCreated backs a live RealmResults handed to
 * DriverViewAdapter. An adapter data observer re-checks the placeholder on inserts and removals,
 * so the placeholder follows database changes without a manual refresh. The add item from the
 * reused trips menu opens DriverDetailsActivity with no extras.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.activities.DriverDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.adapters.DriverViewAdapter;
import com.valrivan.travellogs_vehiclelogbook.models.Driver;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class DriversFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Must stay open while the adapter holds results read from it; it is closed in onDestroyView.
     */
    private Realm realm;
    private DriverViewAdapter adapter;
    private TextView placeHolderView;
    private ImageView placeHolderImageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Required for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this
        // fragment.
        this.setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_drivers, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getActivity().setTitle("Drivers");
        placeHolderView = view.findViewById(R.id.placeHolderTextView);
        placeHolderImageView = view.findViewById(R.id.placeHolderImageView);
        realm = Realm.getDefaultInstance();
        recyclerView = view.findViewById(R.id.recycler_view);
        // setUpRecyclerView reads the placeholder views and realm, so these must be assigned
        // before the call.
        setUpRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.fragment_trips_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        super.onPrepareOptionsMenu(menu);
        MenuItem addButton = menu.findItem(R.id.addTrip);
        Drawable drawable = addButton.getIcon();
        // mutate gives this icon its own drawable state, so the white tint does not change other
        // uses of the same resource.
        drawable.mutate();
        // SRC_IN keeps the icon's alpha shape and replaces its colors with white.
        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        addButton.setIcon(drawable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuAction) {
        switch (menuAction.getItemId()) {
            // The item ID comes from the shared trips menu inflated above.
            case R.id.addTrip:
                Intent addActivityIntent = new Intent(this.getActivity(), DriverDetailsActivity.class);
                startActivity(addActivityIntent);
                return true;
            default:
                return super.onOptionsItemSelected(menuAction);
        }
    }

    /**
     * Shows the placeholder only when the adapter reports zero rows; any row hides both views.
     */
    private void checkAdapterIsEmpty() {
        if (adapter.getItemCount() == 0) {
            placeHolderView.setVisibility(View.VISIBLE);
            placeHolderImageView.setVisibility(View.VISIBLE);
        } else {
            placeHolderView.setVisibility(View.GONE);
            placeHolderImageView.setVisibility(View.GONE);
        }
    }

    private void setUpRecyclerView() {
        // Results are sorted ascending by the name field and update live as Driver rows change.
        RealmResults<Driver> results = realm.where(Driver.class).findAllSorted("name", Sort.ASCENDING);

        Log.d("print", "setUpRecyclerView: " + results);
        adapter = new DriverViewAdapter(this.getActivity(), results);
        // Only range inserts and removals trigger a placeholder check; other change notifications
        // do not reach checkAdapterIsEmpty.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                checkAdapterIsEmpty();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                checkAdapterIsEmpty();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity().getApplicationContext()));
        recyclerView.setAdapter(adapter);
        // Sets the initial placeholder state, because no insert event fires for rows that already
        // exist.
        checkAdapterIsEmpty();
    }
}
