/*
 * Shows a live Realm query of expenses as a RecyclerView list of expense_row rows. Each bind fills
 * the type, description, date and amount labels from the expense at that position. It colours the
 * amount by whether the expense is a deduction, then sets a click that opens
 * ExpenseDetailsActivity with the expense's unique identifier. The currency symbol is looked up
 * from the device's default locale on every bind.
 */
package com.valrivan.travellogs_vehiclelogbook.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.activities.ExpenseDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.models.Expense;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Locale;

public class ExpensesViewAdapter extends RealmRecyclerViewAdapter<Expense, ExpensesViewAdapter.MyViewHolder> {

    private RealmResults<Expense> expenses;

    private Context context;

    public ExpensesViewAdapter(Context context, RealmResults<Expense> expenses) {
        // true makes the Realm adapter base re-render rows when the results change.
        super(expenses, true);
        this.expenses = expenses;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.expense_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return expenses.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Expense expense = expenses.get(position);
        holder.data = expense;

        // Uses the default locale for month names. The pattern gives an unpadded day, an
        // abbreviated month and a four-digit year.
        SimpleDateFormat formatter = new SimpleDateFormat("d MMM yyyy");

        holder.typeLabel.setText("Type - " + expense.getType());
        holder.descriptionLabel.setText(expense.getExpenseDescription());
        holder.dateLabel.setText(formatter.format(expense.getDate()));
        // The amount is appended with String.valueOf, so no rounding, grouping or locale
        // formatting is applied; only the symbol is localised.
        holder.amountLabel.setText(getCurrenySymbol() + String.valueOf(expense.getAmount()));

        // Both branches set a colour (red for a deduction, green otherwise), so a recycled row
        // never keeps the previous expense's colour.
        if(expense.getDeduction() == true) {
            holder.amountLabel.setTextColor(Color.parseColor("#e20c0c"));
        } else {
            holder.amountLabel.setTextColor(Color.parseColor("#2ce423"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ExpenseDetailsActivity.class);
                intent.putExtra("com.valrivan.travellogs_vehiclelogbook.expenseUID", expense.getUniqueIdentifier());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Looks up the default locale's currency on each call. Currency.getInstance throws
     * IllegalArgumentException if that locale's country is not supported.
     */
    public String getCurrenySymbol() {
        Currency currency = Currency.getInstance(Locale.getDefault());
        return currency.getSymbol();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public Expense data;
        TextView dateLabel;
        TextView typeLabel;
        TextView amountLabel;
        TextView descriptionLabel;

        MyViewHolder(View view) {
            super(view);
            dateLabel = view.findViewById(R.id.dateLabel);
            typeLabel = view.findViewById(R.id.typeLabel);
            amountLabel = view.findViewById(R.id.amountLabel);
            descriptionLabel = view.findViewById(R.id.descriptionLabel);
        }
    }
}
