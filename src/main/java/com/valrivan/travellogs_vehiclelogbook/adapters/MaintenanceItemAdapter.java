/*
 * Lists the line items of one maintenance record from a RealmList, showing each item's description
 * and amount in a maintenance_item_row. Unlike the other adapters it extends
 * CdsRecyclerViewAdapter, which is handed the same list in the constructor. Rows are filled
 * through the bindHolder override and have no click action.
 */
package com.valrivan.travellogs_vehiclelogbook.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gaurav.cdsrecyclerview.CdsRecyclerViewAdapter;
import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.models.MaintenanceItem;

import io.realm.RealmList;

import java.util.Currency;
import java.util.Locale;

public class MaintenanceItemAdapter extends CdsRecyclerViewAdapter<MaintenanceItem, MaintenanceItemAdapter.MyViewHolder> {

    private RealmList<MaintenanceItem> maintenanceItems;

    private Context context;

    public MaintenanceItemAdapter(Context context, RealmList<MaintenanceItem> maintenanceItems) {
        super(context, maintenanceItems);
        this.maintenanceItems = maintenanceItems;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.maintenance_item_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the count never dereferences null.
        if(maintenanceItems == null) {
            return 0;
        }
        return maintenanceItems.size();
    }

    @Override
    public void bindHolder(MyViewHolder holder, int position) {
        final MaintenanceItem maintenanceItem = maintenanceItems.get(position);
        holder.data = maintenanceItem;

        holder.descriptionLabel.setText(maintenanceItem.getItemDescription());
        // The currency symbol follows the device's default locale. The amount is shown via
        // String.valueOf, without rounding or grouping.
        holder.amountLabel.setText(getCurrenySymbol() + String.valueOf(maintenanceItem.getAmount()));
    }

    /**
     * Throws IllegalArgumentException when the default locale has no supported country, as
     * Currency.getInstance does.
     */
    public String getCurrenySymbol() {
        Currency currency = Currency.getInstance(Locale.getDefault());
        return currency.getSymbol();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public MaintenanceItem data;
        TextView amountLabel;
        TextView descriptionLabel;
        TextView currencyLabel;

        MyViewHolder(View view) {
            super(view);
            amountLabel = view.findViewById(R.id.amountLabel);
            descriptionLabel = view.findViewById(R.id.descriptionLabel);
        }
    }
}
