/*
 * The service shows one fixed notification. Each start command makes sure the notification channel
 * exists and then puts the service in the foreground under the same notification id, so repeated
 * starts replace the notification rather than adding more. Tapping the notification opens
 * MainActivity.
 */
package com.valrivan.travellogs_vehiclelogbook.helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.activities.MainActivity;

/**
 * The foreground service GPSTracker starts while it tracks a trip, so tracking goes on in the
 * background. It shows an ongoing notification until GPSTracker stops it.
 */
public class NotificationBarService extends Service {

    /**
     * The same id has to be used for the channel and for the notification builder.
     */
    private static final String CHANNEL_ID = "trip_tracking";
    /**
     * startForeground refuses an id of 0, so a fixed nonzero id is used.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // keeps that channel, so doing it on every start does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // IMPORTANCE_LOW shows the notification without sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Trip tracking", NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent openApp = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Trip in progress")
                .setContentText("Tracking the trip's route and distance.")
                .setSmallIcon(R.drawable.ic_time_to_leave_black_24dp)
                .setContentIntent(openApp)
                .setOngoing(true)
                .build());
        // START_STICKY asks the system to recreate the service after it is killed; the restart
        // arrives with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; it is only started and stopped.
        return null;
    }
}
