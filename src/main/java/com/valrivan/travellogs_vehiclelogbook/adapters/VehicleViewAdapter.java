/*
 * Shows a live list of Vehicle records and opens a vehicle's details when a row is tapped. Binding
 * fills in the plate, make and driver line, and either starts a BitmapWorkerTask with the stored
 * image data or resets the image to the placeholder. The click handler passes the vehicle's unique
 * identifier to VehicleDetailsActivity as an extra under VEHICLE_UID.
 */
package com.valrivan.travellogs_vehiclelogbook.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.activities.VehicleDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.helpers.BitmapWorkerTask;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class VehicleViewAdapter extends RealmRecyclerViewAdapter<Vehicle, VehicleViewAdapter.MyViewHolder> {

    /**
     * Intent extra key under which a row tap stores the vehicle's unique identifier.
     */
    public static final String VEHICLE_UID = "com.valrivan.travellogs_vehiclelogbook.vehicleUID";

    /**
     * Same RealmResults given to the superclass; count and positions are read from it, so rows
     * follow its updates.
     */
    private RealmResults<Vehicle> vehicles;
    private Context context;

    public VehicleViewAdapter(Context context, RealmResults<Vehicle> initVehicles) {
        super(initVehicles, true); // Pass true to indicate whether the list should automatically update when the underlying data changes.
        this.vehicles = initVehicles;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here; RecyclerView attaches it when it lays the row out.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vehicle_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Vehicle vehicle = vehicles.get(position);

        holder.data = vehicle;
        holder.plateTextView.setText(vehicle.getPlate());
        holder.makeTextView.setText(vehicle.getMake());

        // Both branches set the text, so a recycled row never keeps the previous vehicle's driver;
        // a vehicle with no driver shows "Driver: Not Assigned".
        if (vehicle.getDriver() != null) {
            String driverName = vehicle.getDriver().getName();
            holder.driverTextView.setText("Driver: " +driverName);
        }else{
            holder.driverTextView.setText("Driver: Not Assigned");
        }

        // A load starts only when image data is stored. Otherwise the row, which may have shown
        // another vehicle, gets the placeholder back.
        if(vehicle.getImageData() != null){
            new BitmapWorkerTask(holder.vehicleImageView).execute(vehicle.getImageData(), true, context);
        } else {
            holder.vehicleImageView.setImageResource(R.drawable.placeholder);
        }

        // Debug log written on every bind with the plate shown.
        Log.d("Test", "onBindViewHolder: " + vehicle.getPlate());
        // Reassigned on each bind so the tap opens the vehicle bound to this row now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("Tapped", "onBindViewHolder: " + vehicle.getPlate());
                //Show details of a vehicle
                Intent intent = new Intent(context, VehicleDetailsActivity.class);

                String uid = vehicle.getUniqueIdentifier();
                intent.putExtra(VEHICLE_UID, uid);

                context.startActivity(intent);
            }
        });

    }

    /**
     * Keeps the row's four views found once at creation.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public Vehicle data;
        TextView plateTextView;
        TextView makeTextView;
        TextView driverTextView;
        ImageView vehicleImageView;

        MyViewHolder(View view) {
            super(view);
            plateTextView = view.findViewById(R.id.plateTextView);
            makeTextView = view.findViewById(R.id.makeTextView);
            driverTextView = view.findViewById(R.id.driverTextView);
            vehicleImageView = view.findViewById(R.id.vehicleImageView);
        }
    }
}
