/*
 * Backs up and restores the app's default Realm database file. A backup copies the file at
 * realm.getPath() into the app's external Documents folder on a separate thread, then offers it
 * through a share intent with a FileProvider URI. A restore opens a system file picker.
 * onActivityResult then streams the picked content into a sibling ".restore" file, closes the
 * fragment's Realm, renames the copy over the database and reopens Realm. After a successful
 * restore, geofences are registered for the stored Place rows. The realm field is opened in
 * onViewCreated, swapped for a new instance during a restore, and closed in onDestroyView.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.TravelLogsApplication;
import com.valrivan.travellogs_vehiclelogbook.helpers.GeofenceTransitionsIntentService;
import com.valrivan.travellogs_vehiclelogbook.models.Place;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BackupFragment extends Fragment {

    /**
     * The default Realm instance for this view's lifetime; the restore code closes it and replaces
     * it with a fresh one.
     */
    private Realm realm;
    private Button restoreButton;
    private Button backupButton;
    private GoogleApiClient mGoogleApiClient;
    private IntentSender intentPicker;
    /**
     * Matched in onActivityResult to recognise the file picker's result.
     */
    private int REQUEST_CODE_PICKER = 2;
    private int REQUEST_CODE_SELECT = 3;
    private String TAG = "BackupFragment";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_backup, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes whichever instance the field holds, either the one from onViewCreated or the one
        // reopened after a restore.
        realm.close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getActivity().setTitle("Backup & Restore");
        // Opened here so that it pairs with the close in onDestroyView.
        realm = Realm.getDefaultInstance();

        restoreButton = view.findViewById(R.id.restoreButton);
        backupButton = view.findViewById(R.id.backupButton);

        restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFolderPicker();

            }
        });

        backupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // exportDatabase declares FileNotFoundException; here it is only printed.
                    exportDatabase();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void openFolderPicker() {
        // CATEGORY_OPENABLE limits the picker to URIs that can be opened as streams through the
        // ContentResolver, which onActivityResult relies on.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any type, since a backup file has none that a picker knows.
        intent.setType("*/*");
        // The result comes back to onActivityResult with REQUEST_CODE_PICKER as its request code.
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), REQUEST_CODE_PICKER);

    }

    @SuppressLint("StaticFieldLeak")
    private void exportDatabase() throws FileNotFoundException {
        // Set name and extension of the backup file
        String file = "TravelLogs.tlr";

        // If the app-specific external root is not writable, the method does nothing and shows no
        // message.
        if (this.getActivity().getApplicationContext().getExternalFilesDir(null).canWrite()) {

            // Name of the backup database
            File folder = this.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            // The name is fixed, so each backup overwrites the previous one in the same folder.
            File out = new File(folder, file);

            // The file copy runs on a new thread so that the UI thread is not blocked by disk I/O.
            new Thread() {
                @Override
                public void run() {
                    // FileOutputStream creates the backup file, or truncates it if it already
                    // exists.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(out)) {
                        // If the backup file does not exist create it

                        try (FileInputStream fileInputStream = new FileInputStream(new File(realm.getPath()))) {

                            // Create a buffer and read the database into it
                            byte[] buffer = new byte[1024];
                            int length;
                            try {
                                // Copies in 1024-byte chunks; for example, a 2500-byte database is
                                // written as 1024, 1024 and 452 bytes.
                                while ((length = fileInputStream.read(buffer)) > 0) {
                                    fileOutputStream.write(buffer, 0, length);
                                }

                                // Share the backup file
                                Uri contentUri = FileProvider.getUriForFile(BackupFragment.this.getActivity().getApplicationContext(), "com.example.android.fileprovider", out);

                                // ACTION_SEND with EXTRA_STREAM lets the user pick any share
                                // target; the MIME type is only a hint to receivers.
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_SUBJECT, "Database Backup");
                                intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                intent.setType("text/plain");

                                startActivity(intent);

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        } catch (FileNotFoundException e) {
                            Log.d("creating inputstream", "failed at init stream");
                            e.printStackTrace();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks (RESULT_CANCELED) are ignored, so data is only
        // read for a completed pick.
        if (requestCode == REQUEST_CODE_PICKER && resultCode == Activity.RESULT_OK) {
            Uri chosenFile = data.getData();

            // The try-with-resources closes the picked stream whatever the outcome.
            try (InputStream fis = this.getActivity().getContentResolver().openInputStream(chosenFile);) {

                // The picked file's bytes replace the database file at the default Realm's path. They
                // are copied beside it first, so that a failed read leaves the database as it was.
                File file = new File(realm.getPath());
                // The copy sits at the database path plus ".restore" in the same directory, so
                // renameTo moves it within one folder.
                File copy = new File(file.getPath() + ".restore");

                OutputStream output = new FileOutputStream(copy);
                boolean copied = false;

                try {
                    byte[] buffer = new byte[4 * 1024]; // or other buffer size
                    int read;

                    // read returns -1 at end of stream; each chunk of up to 4096 bytes is written
                    // as it arrives.
                    while ((read = fis.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }

                    output.flush();
                    // Set only after every byte has been written and flushed.
                    copied = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The completion toast and geofence registration follow only a whole copy.
                    // This fragment's Realm is closed while its file is replaced.
                    try {
                        output.close();
                        realm.close();
                        // The rename is skipped when copied is false. renameTo itself returns
                        // false when it fails. Either way the error toast is shown.
                        boolean restored = copied && copy.renameTo(file);
                        // Reopened at once, so the field is not left closed while the view still
                        // exists.
                        realm = Realm.getDefaultInstance();
                        if (restored) {
                            showRestoreCompleteDialog();
                            // Geofences are rebuilt from the Place rows in the restored data.
                            registerPlacesGeofences();
                        } else {
                            showErrorDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void showSuccessDialog() {
        // Uses the application context, so the toast does not depend on the fragment still being
        // attached.
        Toast.makeText(TravelLogsApplication.getContext(), "Backup Successful", Toast.LENGTH_SHORT).show();
    }

    private void showErrorDialog() {
        Toast.makeText(TravelLogsApplication.getContext(), "Restore Failed", Toast.LENGTH_SHORT).show();
    }

    private void showRestoreCompleteDialog() {
        Toast.makeText(TravelLogsApplication.getContext(), "Restore Completed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a geofence from each Place using a separate Realm instance, which is closed on both
     * the early-return path and the normal path.
     */
    private void registerPlacesGeofences() {
        ArrayList<Geofence> geofenceList = new ArrayList<>();

        GeofencingClient geofencingClient = LocationServices.getGeofencingClient(TravelLogsApplication.getContext());

        Realm realm = Realm.getDefaultInstance();
        RealmResults<Place> results = realm.where(Place.class).findAll();
        for (Place place : results) {
            // The unique identifier becomes the geofence request ID, which transition events carry
            // back so the place can be identified.
            String identifier = place.getUniqueIdentifier();
            // The Geofence API treats this radius as meters around the latitude and longitude.
            int placeRadius = place.getRadius();
            double latitude = place.getLatitude();
            double longitude = place.getLongitude();

            geofenceList.add(new Geofence.Builder()
                    // Set the request ID of the geofence. This is a string to identify this
                    // geofence.
                    .setRequestId(identifier)

                    .setCircularRegion(
                            latitude,
                            longitude,
                            placeRadius
                    )
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());

            // addGeofences requires fine location permission, so without it the method closes the
            // Realm and returns before registering.
            if (ActivityCompat.checkSelfPermission(TravelLogsApplication.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                realm.close();
                return;
            }
            geofencingClient.addGeofences(getGeofencingRequest(geofenceList), getGeofencePendingIntent());
        }
        realm.close();
    }

    private GeofencingRequest getGeofencingRequest(ArrayList<Geofence> geofenceList) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // INITIAL_TRIGGER_ENTER fires an enter event right away for any geofence the device is
        // already inside.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(geofenceList);
        return builder.build();
    }

    private PendingIntent getGeofencePendingIntent() {
        // An explicit intent to the service; request code 0 with this same intent always refers to
        // the same PendingIntent slot.
        Intent intent = new Intent(TravelLogsApplication.getContext(), GeofenceTransitionsIntentService.class);
        // FLAG_CANCEL_CURRENT replaces any existing pending intent for the service.
        return PendingIntent.getService(TravelLogsApplication.getContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

}
