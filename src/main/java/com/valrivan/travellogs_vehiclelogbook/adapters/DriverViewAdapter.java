/*
 * Binds a live Realm query of drivers to a RecyclerView list, one driver_row per driver.
 * onCreateViewHolder inflates a row and keeps its two views in MyViewHolder. onBindViewHolder
 * fills them from the driver at that position, starts a background image decode or resets the
 * placeholder, and sets a click that opens DriverDetailsActivity with the driver's unique
 * identifier under DRIVER_UID. getResizedBitmap stands alone and scales a bitmap to fit a
 * 200-pixel box.
 */
package com.valrivan.travellogs_vehiclelogbook.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.activities.DriverDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.helpers.BitmapWorkerTask;
import com.valrivan.travellogs_vehiclelogbook.models.Driver;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class DriverViewAdapter extends RealmRecyclerViewAdapter<Driver, DriverViewAdapter.MyViewHolder> {

    private RealmResults<Driver> drivers;

    private Context context;

    public DriverViewAdapter(Context context, RealmResults<Driver> drivers) {
        // Passing true lets Realm's adapter base refresh the list whenever the query results
        // change, so rows follow database edits without manual notify calls.
        super(drivers, true);
        this.drivers = drivers;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.driver_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Driver driver = drivers.get(position);
        holder.data = driver;
        holder.title.setText(driver.getName());

        if(driver.getImageData() != null) {
            // Decode the image data in the background and show it as a thumbnail
            new BitmapWorkerTask(holder.imageView).execute(driver.getImageData(), true, this.context);
        } else {
            // The row may have shown another driver's image.
            holder.imageView.setImageResource(R.drawable.placeholder);
        }

        // A new listener is set on every bind and captures the final driver, so a recycled row
        // opens the driver it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DriverDetailsActivity.class);
                intent.putExtra(DRIVER_UID, driver.getUniqueIdentifier());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Keeps the aspect ratio and makes the longer side 200 px, with integer division truncating.
     * 800x600 gives height 600*200/800 = 150, so 200x150, and 300x600 gives 100x200. A square
     * takes the else branch and becomes 200x200. Smaller images are scaled up, and the false flag
     * turns off bilinear filtering.
     */
    public Bitmap getResizedBitmap(Bitmap image) {
        int maxSize = 200;
        int width = image.getWidth();
        int height = image.getHeight();

        if (width > height) {
            height = height * maxSize / width;
            width = maxSize;
        } else {
            width = width * maxSize / height;
            height = maxSize;
        }

        return Bitmap.createScaledBitmap(image, width, height, false);
    }

    /**
     * Public constant, so the sender and any reader of the extra share one key string.
     */
    public static final String DRIVER_UID = "com.valrivan.travellogs_vehiclelogbook.driverUID";

    class MyViewHolder extends RecyclerView.ViewHolder {
        public Driver data;
        TextView title;
        ImageView imageView;

        MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.plateTextView);
            imageView = view.findViewById(R.id.imageView);
        }
    }
}
