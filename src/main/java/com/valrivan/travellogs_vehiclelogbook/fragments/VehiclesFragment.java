/*
 * Shows every stored Vehicle in a scrolling list and offers an action-bar item that opens
 * VehicleDetailsActivity. A Realm instance is opened in onViewCreated and closed in onDestroyView,
 * so the query results and adapter built in setUpRecyclerView last only as long as the view. A
 * placeholder text and image appear whenever the adapter has no items. That is checked once at
 * setup and again each time the adapter reports inserted or removed items.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.activities.VehicleDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.adapters.VehicleViewAdapter;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import io.realm.Realm;
import io.realm.RealmResults;

public class VehiclesFragment extends Fragment {

    private RecyclerView recyclerView;
    private VehicleViewAdapter adapter;
    private TextView placeHolderView;
    private ImageView placeHolderImageView;
    /**
     * Opened per view in onViewCreated and closed in onDestroyView. The RealmResults handed to the
     * adapter come from this instance, so they are not valid once the view is destroyed.
     */
    private Realm realm;

    public VehiclesFragment() {
        // Required empty public constructor
    }


    /**
     * Calling setHasOptionsMenu(true) here makes the host call onCreateOptionsMenu and
     * onPrepareOptionsMenu for this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_vehicles, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set each time the view is created, so returning to this fragment puts the title back.
        getActivity().setTitle("Vehicles");
        placeHolderView = view.findViewById(R.id.placeHolderTextView);
        placeHolderImageView = view.findViewById(R.id.placeHolderImageView);
        // Must be opened before setUpRecyclerView, which queries through this instance.
        realm = Realm.getDefaultInstance();

        recyclerView = view.findViewById(R.id.recycler_view);

        setUpRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflate the menu to use in the action bar
        inflater.inflate(R.menu.fragment_trips_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem item = menu.findItem(R.id.addTrip);
        Drawable drawable = item.getIcon();
        // mutate gives this item its own drawable state, so tinting it white with SRC_IN does not
        // recolour other users of the same icon resource.
        drawable.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        item.setIcon(drawable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.addTrip: {
                // The addTrip item starts VehicleDetailsActivity with no extras and does not wait
                // for a result.
                Intent intent = new Intent(getActivity(), VehicleDetailsActivity.class);
                startActivity(intent);
            }
            return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Both placeholders change together: visible at zero items and GONE otherwise, so they take no
     * layout space when the list has content.
     */
    private void checkAdapterIsEmpty() {
        if(adapter.getItemCount() == 0) {
            placeHolderView.setVisibility(View.VISIBLE);
            placeHolderImageView.setVisibility(View.VISIBLE);
        } else {
            placeHolderView.setVisibility(View.GONE);
            placeHolderImageView.setVisibility(View.GONE);
        }
    }

    private void setUpRecyclerView() {
        // findAll with no conditions returns every Vehicle, and the adapter gets this result
        // directly.
        RealmResults<Vehicle> data = realm.where(Vehicle.class).findAll();

        Log.d("print", "setUpRecyclerView: "+data);

        adapter = new VehicleViewAdapter(getActivity(), data);

        // Only insert and remove notifications recheck the placeholders. A change reported through
        // notifyDataSetChanged reaches onChanged, which is not overridden, so it leaves them as
        // they were.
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

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setAdapter(adapter);

        // No insert notification arrives for the data already present at setup, so the first check
        // is made here.
        checkAdapterIsEmpty();
    }

}
