/*
 * Fills the shared Realm list screen with all trips, newest start date first. The add item opens
 * TripDetailsActivity.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.activities.TripDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.adapters.TripsViewAdapter;
import com.valrivan.travellogs_vehiclelogbook.models.Trip;

import io.realm.Realm;
import io.realm.Sort;

/**
 * Lists every trip, newest first. The add item opens TripDetailsActivity to log a trip.
 */
public class TripsFragment extends RealmListFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_trips;
    }

    @Override
    protected String getTitle() {
        return "Trips";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(Realm realm) {
        // The same query as RoutesFragment, shown through TripsViewAdapter instead. The results
        // are live on the base class's Realm.
        return new TripsViewAdapter(getActivity(), realm.where(Trip.class).findAllSorted("startDate", Sort.DESCENDING));
    }

    @Override
    protected Class<?> getAddActivity() {
        // Being non-null, this enables the menu, and the add item starts this activity without
        // extras.
        return TripDetailsActivity.class;
    }
}
