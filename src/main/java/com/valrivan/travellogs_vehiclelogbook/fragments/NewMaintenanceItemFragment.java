/*
 * Dialog for entering one service item's description and amount, which it hands to the hosting
 * activity through OnCompleteListener and then closes. onAttach binds the host as the listener and
 * throws if the host lacks the interface, so the Add handler calls it without a null check. Cancel
 * closes the dialog without notifying anyone.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrivan.travellogs_vehiclelogbook.R;

public class NewMaintenanceItemFragment extends DialogFragment {

    private OnCompleteListener mListener;


    public NewMaintenanceItemFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_maintenance_item, container, false);
        Dialog dialog = getDialog();
        dialog.setTitle("New Service Item");
        // Asks for the soft keyboard to be shown as soon as the dialog opens.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return view;
    }


    // Container Activity must implement this interface
    public interface OnCompleteListener {
        /**
         * Receives the description as typed and the parsed amount; called only from the Add
         * button, once for each accepted entry.
         */
        public void onComplete(String description, double amount);
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        try {
            // The host context is cast once here; the rethrown exception names the host, so a
            // missing interface shows up when the dialog is attached rather than at the first
            // click.
            mListener = (OnCompleteListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnCompleteListener");
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Find the widgets
        Button addButton = view.findViewById(R.id.addButton);
        Button cancelButton = view.findViewById(R.id.cancelButton);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are looked up at click time, so the values are whatever is typed when Add
                // is pressed.
                EditText descriptionTextView = view.findViewById(R.id.descriptionTextView);
                EditText amountTextView = view.findViewById(R.id.amountTextView);
                String amountString = amountTextView.getText().toString();
                String description = descriptionTextView.getText().toString();

                // An empty amount counts as 0.00. Text that is not a number is refused and the
                // dialog stays open. An empty description is passed on as is.
                double amount = 0.00;

                if (amountString != null && !amountString.isEmpty()) {
                    try {
                        // parseDouble accepts forms such as "12.5" or "1e2" and ignores
                        // surrounding spaces, while "12,50" throws and is refused.
                        amount = Double.parseDouble(amountString);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "Amount is not a number.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                mListener.onComplete(description, amount);
                // Dismissed only after the listener has been given the values; a refused amount
                // returns earlier and keeps the dialog open.
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }
}
