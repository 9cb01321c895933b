/*
 * Shows a live Realm query of maintenance records as a RecyclerView list of maintenance_row rows.
 * Each bind sets the date, the notes or N/A, and the amount with a locale currency symbol. It then
 * sets a click that opens MaintenanceDetailsActivity with the record's unique identifier.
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
import com.valrivan.travellogs_vehiclelogbook.activities.MaintenanceDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.models.Maintenance;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Locale;

public class MaintenanceViewAdapter extends RealmRecyclerViewAdapter<Maintenance, MaintenanceViewAdapter.MyViewHolder> {

    private RealmResults<Maintenance> maintenances;

    private Context context;

    public MaintenanceViewAdapter(Context context, RealmResults<Maintenance> maintenances) {
        // true lets the Realm adapter base update the list as the results change.
        super(maintenances, true);
        this.maintenances = maintenances;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.maintenance_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return maintenances.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Maintenance maintenance = maintenances.get(position);
        holder.data = maintenance;

        // Formats with the default locale: unpadded day, abbreviated month, four-digit year.
        SimpleDateFormat formatter = new SimpleDateFormat("d MMM yyyy");

        holder.dateLabel.setText(formatter.format(maintenance.getDate()));

        String notes;
        notes = maintenance.getNotes();
        // Null and empty notes both become N/A, so the description label is never blank and never
        // keeps text from a recycled row.
        if (notes == null || notes.isEmpty()) {
            notes = "N/A";
        }
        holder.descriptionLabel.setText(notes);
        holder.amountLabel.setText(getCurrenySymbol() + String.valueOf(maintenance.getAmount()));

        // Captures the final record, and a new listener is set on each bind, so a reused row opens
        // the record it now displays.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MaintenanceDetailsActivity.class);
                intent.putExtra("com.valrivan.travellogs_vehiclelogbook.maintenanceUID", maintenance.getUniqueIdentifier());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Reads the default locale's currency on each call. Currency.getInstance throws
     * IllegalArgumentException for a locale whose country it cannot map.
     */
    public String getCurrenySymbol() {
        Currency currency = Currency.getInstance(Locale.getDefault());
        return currency.getSymbol();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public Maintenance data;
        TextView dateLabel;
        TextView amountLabel;
        TextView descriptionLabel;

        MyViewHolder(View view) {
            super(view);
            dateLabel = view.findViewById(R.id.dateLabel);
            amountLabel = view.findViewById(R.id.amountLabel);
            descriptionLabel = view.findViewById(R.id.descriptionLabel);
        }
    }
}
