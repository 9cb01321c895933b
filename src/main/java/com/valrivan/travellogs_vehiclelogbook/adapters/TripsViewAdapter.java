/*
 * Shows a live list of Trip records as rows and opens a trip's details when a row is tapped. Each
 * bound row shows the start–end time, the day and month of the start date, the purpose, the
 * odometer distance with a unit taken from preferences, a bar coloured by trip type, and an
 * animated indicator while the trip is in progress. The click handler passes the trip's unique
 * identifier to TripDetailsActivity as an extra under TRIP_UID.
 */
package com.valrivan.travellogs_vehiclelogbook.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.TravelLogsApplication;
import com.valrivan.travellogs_vehiclelogbook.activities.TripDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.models.Trip;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TripsViewAdapter extends RealmRecyclerViewAdapter<Trip, TripsViewAdapter.MyViewHolder> {

    /**
     * Intent extra key under which a row tap stores the trip's unique identifier for
     * TripDetailsActivity.
     */
    public static final String TRIP_UID = "com.valrivan.travellogs_vehiclelogbook.tripUID";
    public static final String TRIP_VEHICLE_UID = "com.valrivan.travellogs_vehiclelogbook.tripVehicleUID";

    /**
     * Same RealmResults instance handed to the superclass, so getItemCount and onBindViewHolder
     * read positions from the list that auto-updates.
     */
    private RealmResults<Trip> trips;
    private Context context;

    public TripsViewAdapter(Context context, RealmResults<Trip> initTrips) {
        super(initTrips, true); // Pass true to indicate whether the list should automatically update when the underlying data changes.
        this.trips = initTrips;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies its layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trips_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Trip trip = trips.get(position);

        holder.data = trip;
        holder.descriptionLabel.setText(holder.data.getPurpose());

        Date startDate = trip.getStartDate();
        Date endDate = trip.getEndDate();

        Boolean isInProgress = trip.getInProgress();

        // 24-hour times in the default locale and time zone, e.g. a trip from 8:05 to 17:30 shows
        // "08:05 - 17:30", and an unfinished one shows "08:05 - now".
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dayFormatter = new SimpleDateFormat("dd");
        SimpleDateFormat monthFormatter = new SimpleDateFormat("MMM yy");

        // The indicator's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable inProgressDrawable = (AnimationDrawable) holder.inProgressView.getBackground();

        // Both branches set the animation state and visibility because holders are recycled; a row
        // that last showed an in-progress trip would otherwise keep its spinner.
        if (isInProgress) {
            String formattedStr = formatter.format(startDate) + " - " + "now";

            holder.timeLabel.setText(formattedStr);
            inProgressDrawable.start();
            holder.inProgressView.setVisibility(View.VISIBLE);
        } else {
            String formattedStr = formatter.format(startDate) + " - " + formatter.format(endDate);
            holder.timeLabel.setText(formattedStr);
            inProgressDrawable.stop();
            holder.inProgressView.setVisibility(View.INVISIBLE);
        }

        // Day and month both come from the start date, so a trip ending after midnight is listed
        // under the day it began; the month label is the abbreviated month plus a two-digit year.
        holder.dayLabel.setText(dayFormatter.format(startDate));
        holder.monthLabel.setText(monthFormatter.format(startDate));

        String purpose = trip.getPurpose();
        // A null or empty purpose is shown as "N/A".
        if (purpose == null || purpose.isEmpty()) {
            purpose = "N/A";
        }
        holder.descriptionLabel.setText(purpose);


        int odomStart = trip.getOdometerStart();
        int odomStop = trip.getOdometerStop();
        // Raw odometer difference, e.g. 12500 to 12620 gives 120; the number is not converted,
        // only the unit label changes, giving "120km" or "120mi".
        int distance = odomStop - odomStart;

        // PREF_USE_KM defaults to true, so kilometres are shown until the preference is set
        // otherwise.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(TravelLogsApplication.getContext());
        Boolean isMetric = sharedPref.getBoolean("PREF_USE_KM", true);

        String unit = "km";

        if (isMetric != null && isMetric) {
            unit = "km";
        } else {
            //Kms is false so miles is true
            unit = "mi";
        }

        //Set the distance
        holder.distanceLabel.setText(String.valueOf(distance) + unit);

        String tripType = trip.getType();
        // The type is compared with the type_business string resource, so only a stored value
        // equal to that text gets the business colour; any other non-empty type gets the personal
        // colour.
        String businessStr = TravelLogsApplication.getContext().getResources().getString(R.string.type_business);

        if (tripType == null || tripType.isEmpty()) {
            //The Trip type is not set, so the bar shows no colour
            holder.typeView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            if (tripType.equals(businessStr)) {
                //set the color of the type field to blue for business trips
                holder.typeView.setBackgroundColor(Color.parseColor("#3075dc"));
            } else {
                //set the color of the type field to red for personal trips
                holder.typeView.setBackgroundColor(Color.parseColor("#d7274e"));
            }
        }

        // A new listener is set on every bind so it captures the trip now at this position, not
        // one from an earlier use of the recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Show details of a trip
                Intent intent = new Intent(context, TripDetailsActivity.class);

                String tripUID = trip.getUniqueIdentifier();

                intent.putExtra(TRIP_UID, tripUID);

                context.startActivity(intent);
            }
        });

    }

    /**
     * Looks up the row's child views once per inflated row so binds only set values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public Trip data;
        TextView timeLabel;
        TextView distanceLabel;
        TextView monthLabel;
        TextView dayLabel;
        TextView descriptionLabel;
        ImageView inProgressView;
        View typeView;

        MyViewHolder(View view) {
            super(view);
            timeLabel = view.findViewById(R.id.timeLabel);
            distanceLabel = view.findViewById(R.id.distanceLabel);
            monthLabel = view.findViewById(R.id.monthLabel);
            dayLabel = view.findViewById(R.id.dayLabel);
            descriptionLabel = view.findViewById(R.id.descriptionLabel);
            typeView = view.findViewById(R.id.typeView);
            inProgressView = view.findViewById(R.id.inprogress_spinner);
        }
    }
}
