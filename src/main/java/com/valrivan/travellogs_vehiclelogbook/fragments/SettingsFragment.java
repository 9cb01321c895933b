package com.valrivan.travellogs_vehiclelogbook.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.valrivan.travellogs_vehiclelogbook.R;

/**
 * Switches for the preferences that the app reads, each stored where and with the default that
 * its reader uses: distance unit and route recording in the default shared preferences,
 * real-time tracking and location prefill in "USER_PREFERENCES" (read by EndTripFragment).
 */
public class SettingsFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getActivity().setTitle("Settings");
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences user = getActivity().getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);

        bind(view, R.id.useKmSwitch, defaults, "PREF_USE_KM", true);
        // TLBluetoothManager saves a route only when this is set, and reads it as off by default.
        bind(view, R.id.recordRouteSwitch, defaults, "PREF_RECORD_ROUTE", false);
        bind(view, R.id.realtimeTrackingSwitch, user, "PREF_USE_REALTIME_TRACKING", true);
        bind(view, R.id.prefillLocationSwitch, user, "PREF_PREFILL_LOCATION", true);
    }

    /** Shows the stored value on the switch and stores each change. */
    private void bind(View view, int switchId, final SharedPreferences prefs, final String key, boolean defaultValue) {
        CompoundButton button = view.findViewById(switchId);
        button.setChecked(prefs.getBoolean(key, defaultValue));
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                prefs.edit().putBoolean(key, checked).apply();
            }
        });
    }
}
