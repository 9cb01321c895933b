/*
 * Shows an about screen: it fills the version label and wires five buttons to handlers. Three
 * handlers open web pages through ACTION_VIEW intents, one starts AcknowledgementActivity, and one
 * composes a feedback email that embeds the app and OS versions. The app version appears as
 * literals in both onViewCreated and feedbackPress, so a release change must edit both places.
 * Only the email handler catches ActivityNotFoundException and turns it into a toast.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.activities.AcknowledgementActivity;

public class AboutFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Declares that the fragment takes part in the host's options menu, though this class adds
        // no menu items of its own.
        this.setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity() is non-null here because onViewCreated only runs while the fragment is
        // attached.
        this.getActivity().setTitle("About");
        // Produces "Version 1.2.4 (21120701)", with the int concatenated as decimal text.
        String versionString = "Version " + "1.2.4" + " (" + 21120701 + ")";
        TextView versionTextView = view.findViewById(R.id.versionLabel);
        versionTextView.setText(versionString);

        Button feedbackButton = view.findViewById(R.id.feedbackButton);
        Button visitButton = view.findViewById(R.id.visitButton);
        Button helpButton = view.findViewById(R.id.helpButton);
        Button ackButton = view.findViewById(R.id.ackButton);
        Button privacyButton = view.findViewById(R.id.privacyButton);
        // Each listener only forwards to a public handler method, so the handlers can also be
        // called directly.
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackPress();
            }
        });
        visitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vistValrivanPress();
            }
        });
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helpPress();
            }

        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                privacyPress();
            }
        });
        ackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ackPress();
            }
        });

    }

    @SuppressLint("IntentReset")
    public void vistValrivanPress() {

        // ACTION_VIEW with an https URI lets the system choose a handler such as a browser.
        Intent launchWebsiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example"));
        startActivity(launchWebsiteIntent);
    }

    @SuppressLint("IntentReset")
    public void privacyPress() {

        Intent launchWebsiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy.html"));
        startActivity(launchWebsiteIntent);
    }

    @SuppressLint("IntentReset")
    public void helpPress() {
        Intent launchWebsiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://documentation.app.example"));
        startActivity(launchWebsiteIntent);
    }

    public void ackPress() {
        // The context only resolves the component class; the launch goes through the fragment's
        // host activity.
        Intent intent = new Intent(this.getActivity().getApplicationContext(), AcknowledgementActivity.class);
        startActivity(intent);
    }

    public void feedbackPress() {
        // The same version that is shown on screen, kept here as a separate literal.
        String appVersion = "1.2.4 (21120701)";
        String androidVersion = getAndroidVersion();
        // Gives "App Version: Version 1.2.4 (21120701)".
        String version = "App Version: Version " + appVersion;
        String androidString = "Android Version: " + androidVersion;

        // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto","support@vendor.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback/Bug Report - Travel Logs (Android)");
        // A template with empty Issue and Steps sections for the user to fill in, followed by the
        // app and OS lines.
        intent.putExtra(Intent.EXTRA_TEXT, "Issue:\n\nSteps to replicate:\n\nApp: Travel Logs (Android)\n" + version + "\n" + androidString);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles mailto; the user gets a short toast instead of
            // a crash.
            Toast.makeText(getActivity(), "No email app is installed.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns the API level followed by the release name; for example, SDK_INT 30 with RELEASE
     * "11" gives "30 (11)".
     */
    public String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;

        int sdkVersion = Build.VERSION.SDK_INT;

        return sdkVersion + " (" + release + ")";
    }

}
