/*
 * Shows a live Realm query of places as a RecyclerView list of place_row rows. Each bind writes
 * the place name and address, and shows or hides the start and stop labels from the place's two
 * flags. It then sets a click that opens PlaceDetailsActivity with the place's unique identifier.
 */
package com.valrivan.travellogs_vehiclelogbook.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.activities.PlaceDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.models.Place;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class PlacesViewAdapter extends RealmRecyclerViewAdapter<Place, PlacesViewAdapter.MyViewHolder> {

    private RealmResults<Place> places;

    private Context context;

    public PlacesViewAdapter(Context context, RealmResults<Place> places) {
        // true makes the Realm adapter base refresh rows when the query results change.
        super(places, true);
        this.places = places;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.place_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Place place = places.get(position);
        holder.data = place;

        // Both texts are set on every bind, so a reused row always replaces the previous place's
        // values.
        holder.placeNameField.setText(place.getName());
        holder.addressField.setText(place.getAddressName());

        // The boxed Booleans are unboxed in the ternaries below, so a null value throws
        // NullPointerException.
        // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or not each
        // flag is set. Both branches set visibility, so a recycled row never keeps the state of a
        // previous place.
        holder.startField.setVisibility(place.getStartOnLeave() ? View.VISIBLE : View.INVISIBLE);
        holder.stopField.setVisibility(place.getStopOnEntry() ? View.VISIBLE : View.INVISIBLE);

        // A fresh listener on each bind captures this final place. Any reader of the extra must
        // use the same placeUID key string.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PlaceDetailsActivity.class);
                intent.putExtra("com.valrivan.travellogs_vehiclelogbook.placeUID", place.getUniqueIdentifier());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Caches the four label views once per inflated row, so binds avoid repeated findViewById
     * lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public Place data;
        TextView placeNameField;
        TextView addressField;
        TextView startField;
        TextView stopField;

        MyViewHolder(View view) {
            super(view);
            placeNameField = view.findViewById(R.id.placeNameField);
            addressField = view.findViewById(R.id.addressField);
            startField = view.findViewById(R.id.startField);
            stopField = view.findViewById(R.id.stopField);
        }
    }
}
