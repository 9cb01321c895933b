/*
 * Fills the shared Realm list screen with all trips, newest start date first. No add item is
 * shown.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.adapters.RoutesViewAdapter;
import com.valrivan.travellogs_vehiclelogbook.models.Trip;

import io.realm.Realm;
import io.realm.Sort;

/**
 * Lists every trip, newest first; a row opens RouteDetailsActivity with the trip's route. No add item.
 */
public class RoutesFragment extends RealmListFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_routes;
    }

    @Override
    protected String getTitle() {
        return "Routes";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(Realm realm) {
        // Sorted by startDate descending. The results are live on the base class's Realm.
        return new RoutesViewAdapter(getActivity(), realm.where(Trip.class).findAllSorted("startDate", Sort.DESCENDING));
    }

    @Override
    protected Class<?> getAddActivity() {
        // Null turns off the options menu in RealmListFragment.
        return null;
    }
}
