/*
 * Fills the shared Realm list screen with all stored places, in Realm's default order. The add
 * item opens PlaceDetailsActivity.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.activities.PlaceDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.adapters.PlacesViewAdapter;
import com.valrivan.travellogs_vehiclelogbook.models.Place;

import io.realm.Realm;

/**
 * Lists every place. The add item opens PlaceDetailsActivity to add one with its geofence.
 */
public class PlacesFragment extends RealmListFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_places;
    }

    @Override
    protected String getTitle() {
        return "Places";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(Realm realm) {
        // The results are live and belong to the Realm that the base class opens in onViewCreated,
        // so the list follows inserts and removals.
        return new PlacesViewAdapter(getActivity(), realm.where(Place.class).findAll());
    }

    @Override
    protected Class<?> getAddActivity() {
        return PlaceDetailsActivity.class;
    }
}
