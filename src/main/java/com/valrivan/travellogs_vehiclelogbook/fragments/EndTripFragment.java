/*
 * A dialog asking whether the trip has reached its destination, with End Trip and Edit buttons
 * that each report to the host activity and then dismiss. The host must implement EndTripListener;
 * onAttach casts the activity to it and fails otherwise. The prompt text is chosen from two stored
 * preferences, and onStart stretches the dialog to fill the window.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valrivan.travellogs_vehiclelogbook.R;

public class EndTripFragment extends DialogFragment {
    /**
     * Callbacks the host receives; each one passes this dialog so the host can tell which instance
     * fired.
     */
    public interface EndTripListener {
        public void onEndTripClick(DialogFragment dialog);

        public void onEditClick(DialogFragment dialog);
    }

    // Use this instance of the interface to deliver action events
    EndTripListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_endtrip, container, false);
        // Assumes the fragment is shown as a dialog, where getDialog() returns its window.
        getDialog().setTitle("Reached Destination?");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button endTripButton = view.findViewById(R.id.endTripButton);
        Button editButton = view.findViewById(R.id.editButton);

        endTripButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("DataMap", "onClick: end trip");
                // The listener runs before dismiss, so the host acts while the dialog is still
                // attached.
                mListener.onEndTripClick(EndTripFragment.this);
                EndTripFragment.this.dismiss();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mListener.onEditClick(EndTripFragment.this);
                EndTripFragment.this.dismiss();
            }
        });
        TextView promptView = view.findViewById(R.id.promptTextView);

        // Both preference keys read below default to true when they have never been stored.
        SharedPreferences mPrefs = getActivity().getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
        Boolean useRealtime = mPrefs.getBoolean("PREF_USE_REALTIME_TRACKING", true);


        // Four cases: prefill and realtime both on gives prompt_prefill_gps; prefill only gives
        // prompt_prefill; realtime only gives prompt_gps; both off gives a single space.
        if (mPrefs.getBoolean("PREF_PREFILL_LOCATION", true) == true) {
            if (useRealtime) {
                promptView.setText(R.string.prompt_prefill_gps);
            } else {
                promptView.setText(R.string.prompt_prefill);
            }
        } else {
            if (useRealtime) {
                promptView.setText(R.string.prompt_gps);
            } else {
                promptView.setText(" ");

            }

        }



    }

    /**
     * Runs before onCreateView, so mListener is set before any button can be clicked.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Instantiate the EndTripListener so we can send events to the host
            mListener = (EndTripListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement EndTripListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT for both dimensions makes the dialog window fill the screen instead of
            // wrapping its content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
}
