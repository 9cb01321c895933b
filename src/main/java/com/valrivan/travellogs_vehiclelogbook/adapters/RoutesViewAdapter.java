/*
 * Shows a live Realm query of trips as a RecyclerView list of trips_row rows. Each bind takes the
 * time range, day and month from the trip's dates. It computes the distance as odometer stop minus
 * start, with a km or mi suffix read from shared preferences. It also sets a coloured type bar and
 * an animated in-progress marker, then sets a click that opens RouteDetailsActivity with the
 * trip's identifier. A trip in progress shows "now" in place of an end time.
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
import com.valrivan.travellogs_vehiclelogbook.activities.RouteDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.models.Trip;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RoutesViewAdapter extends RealmRecyclerViewAdapter<Trip, RoutesViewAdapter.MyViewHolder> {

    private RealmResults<Trip> trips;

    private Context context;

    public RoutesViewAdapter(Context context, RealmResults<Trip> trips) {
        super(trips, true);
        this.trips = trips;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.trips_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Trip trip = trips.get(position);
        holder.data = trip;
        holder.descriptionLabel.setText(trip.getPurpose());
        final Date sDate = trip.getStartDate();
        final Date eDate = trip.getEndDate();

        // Unboxed by the if below, so a null in-progress flag throws NullPointerException.
        final Boolean inProgress = trip.getInProgress();

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM yy");

        // The cast requires the inprogress_spinner background to be an AnimationDrawable;
        // otherwise it throws ClassCastException.
        AnimationDrawable progressAnimation = (AnimationDrawable) holder.inProgressView.getBackground();

        // The end date is read only for finished trips. Both branches set the animation and the
        // visibility, so a recycled row does not keep the previous trip's spinner state.
        if (inProgress) {
            final String time = timeFormat.format(sDate) + " - " + "now";
            holder.timeLabel.setText(time);
            progressAnimation.start();
            holder.inProgressView.setVisibility(View.VISIBLE);
        } else {
            final String time = timeFormat.format(sDate) + " - " + timeFormat.format(eDate);
            holder.timeLabel.setText(time);
            progressAnimation.stop();
            holder.inProgressView.setVisibility(View.INVISIBLE);
        }

        // Day and month both come from the start date, so a trip crossing midnight is listed under
        // the day it began.
        holder.dayLabel.setText(dayFormat.format(sDate));
        holder.monthLabel.setText(monthFormat.format(sDate));

        String description = trip.getPurpose();
        if (description == null || description.isEmpty()) {
            description = "N/A";
        }

        // Replaces the raw purpose set earlier, so the label shows N/A for a null or empty
        // purpose.
        holder.descriptionLabel.setText(description);

        final int start_odo = trip.getOdometerStart();
        final int end_odo = trip.getOdometerStop();

        // Start 12500 and stop 12620 give 120. A stop reading below the start gives a negative
        // value.
        final int odo = end_odo - start_odo;

        Boolean kilometer;
        String odoString;
        // Check if user is using km or mi
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(TravelLogsApplication.getContext());
        // An unset preference defaults to true, so distances read as km until the preference is
        // set false. Only the suffix changes; the number is not converted.
        kilometer = sharedPref.getBoolean("PREF_USE_KM", true);

        odoString = "km";
        if (kilometer == false) {
            odoString = "mi";
        }

        String distanceString = String.valueOf(odo) + odoString;
        holder.distanceLabel.setText(distanceString);

        String type = trip.getType();
        // A business trip gets a black bar and any other non-empty type gets a white one. A null
        // or empty type clears the bar's colour.
        String businessString = TravelLogsApplication.getContext().getResources().getString(R.string.type_business);
        // businessString is the localised type_business resource, so a stored type counts as
        // business only when it equals that text in the current locale's strings.
        if (type != null && !type.isEmpty()) {
            if (type.equals(businessString)) {
                holder.typeView.setBackgroundColor(Color.parseColor("#000000"));
            } else {
                holder.typeView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            holder.typeView.setBackgroundColor(Color.TRANSPARENT);
        }

        // Reads the identifier at click time from the captured final trip and passes it under the
        // tripUID key.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RouteDetailsActivity.class);
                String tripIdentifier = trip.getUniqueIdentifier();
                intent.putExtra("com.valrivan.travellogs_vehiclelogbook.tripUID", tripIdentifier);
                context.startActivity(intent);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public Trip data;
        TextView timeLabel;
        TextView distanceLabel;
        TextView monthLabel;
        TextView dayLabel;
        TextView descriptionLabel;
        View typeView;
        ImageView inProgressView;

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
