/*
 * Turns Bluetooth link events into vehicle logbook trips. A single receiver, registered with the
 * application context when the class is initialised, listens for ACL connect and disconnect
 * broadcasts. When a device connects and its address matches a vehicle that has Bluetooth enabled,
 * a trip starts. When that device disconnects, the vehicle's newest in-progress trip ends. Both
 * paths first ask GPSTracker for a location fix and write to the default Realm only inside its
 * callback, and the receiver posts a notification for each start and end it triggers. Separately,
 * a headset-profile proxy keeps a list of connected devices that callers can read.
 */
package com.valrivan.travellogs_vehiclelogbook.helpers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.TravelLogsApplication;
import com.valrivan.travellogs_vehiclelogbook.activities.MainActivity;
import com.valrivan.travellogs_vehiclelogbook.models.Route;
import com.valrivan.travellogs_vehiclelogbook.models.Trip;
import com.valrivan.travellogs_vehiclelogbook.models.TripLocation;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TLBluetoothManager extends android.content.BroadcastReceiver {


    /**
     * Created when the class is initialised, so the constructor runs at that point. The
     * constructor registers the receiver and starts a query for connected devices.
     */
    private static final TLBluetoothManager ourInstance = new TLBluetoothManager();
    /**
     * Filled only by the headset proxy callback, which replaces the whole contents. The list
     * starts empty and stays empty until that callback runs.
     */
    final List<BluetoothDevice> devicesConnected = new ArrayList<>();


    public static TLBluetoothManager getInstance() {
        return ourInstance;
    }

    /**
     * Registers mReceiver rather than this object, so this class's own onReceive never gets these
     * broadcasts. Field initialisers run before the constructor body, so mReceiver is already set
     * when it is registered here. Each instance registers its own receiver.
     */
    public TLBluetoothManager() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        TravelLogsApplication.getContext().registerReceiver(mReceiver, intentFilter);

        refreshConnectedDevices();

    }

    /**
     * Works asynchronously. getProfileProxy returns at once and the list is replaced later in
     * onServiceConnected, so devicesConnected can still hold the old contents right after this
     * method returns.
     */
    public void refreshConnectedDevices() {

        BluetoothManager bluetoothManager =
                (BluetoothManager) TravelLogsApplication.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();


        BluetoothProfile.ServiceListener mProfileListener = new BluetoothProfile.ServiceListener() {

            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                Log.i(" Connected ", String.valueOf(profile));
                Log.d("**BTManager**", "devices: "+proxy.getConnectedDevices());
                // Clearing before addAll makes sure that devices which dropped since the last
                // refresh do not stay in the list.
                devicesConnected.clear();
                devicesConnected.addAll(proxy.getConnectedDevices());
            }

            public void onServiceDisconnected(int profile) {
                Log.i(" disconnected ", String.valueOf(profile));
            }
        };


        // Only the headset profile is queried, so devices connected only over other profiles never
        // appear in the list.
        bluetoothAdapter.getProfileProxy(TravelLogsApplication.getContext(),
                mProfileListener, BluetoothProfile.HEADSET);
    }


    @Override
    public void onReceive(Context context, Intent intent) {

    }

    // Starts a trip when a vehicle's Bluetooth device connects and ends it when the device disconnects.
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if(BluetoothDevice.ACTION_FOUND.equals(action)) {

                // Discovery results are not used.

            }  else if(BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {

                Log.d("**BTManager**", "Connected: " + device);

                // Compares the device's hardware address with the stored deviceUID. A device that
                // matches no vehicle is ignored.
                Vehicle vehicle =  getVehicleWithActiveBluetoothUID(device.getAddress());

                if(vehicle != null)
                {
                    //your Vehicle is connected handle it here

                    startTripForVehicle(vehicle);

                    // The notification goes out right away, but the trip itself is written later
                    // in the location callback. If no fix arrives, no trip is written at all.
                    String title = "Trip Started - " + vehicle.getPlate();
                    String text = vehicle.getPlate() + " has departed.";

                    sendNotification(title, text);

                }

            } else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {


                //Connection session ended

            } else if(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {



            } else if(BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {

                Log.d("**BTManager**", "did disconnect: " + device);

                Vehicle vehicle =  getVehicleWithActiveBluetoothUID(device.getAddress());

                if(vehicle != null)
                {
                    Realm realm = Realm.getDefaultInstance();
                    // Results are sorted newest start date first. If several trips are in progress
                    // for this vehicle, only the latest one is ended and the older ones stay in
                    // progress.
                    final RealmResults<Trip> trips = realm.where(Trip.class).equalTo("vehicle.uniqueIdentifier", vehicle.getUniqueIdentifier()).equalTo("inProgress", true).findAllSorted("startDate", Sort.DESCENDING);

                    if(trips.size() > 0)
                    {
                        // Only the UID is passed on, because stopTripForVehicle looks the trip up
                        // again in its own Realm once the location arrives. That can happen after
                        // this realm is closed.
                        String tripUID = trips.first().getUniqueIdentifier();
                        stopTripForVehicle(tripUID, vehicle);


                        String title = "Trip Ended - " + vehicle.getPlate();
                        String text = vehicle.getPlate() + " has arrived.";

                        sendNotification(title, text);


                    }
                    // Runs whether or not a trip was found, so the getDefaultInstance above is
                    // always paired with a close.
                    realm.close();



                }

            }
        }
    };

    /**
     * Returns the devices connected over the headset profile as of the last refresh.
     *
     * @return connected Bluetooth devices
     */

    public List<BluetoothDevice> allConnectedDevices() {

        // Returns the field itself, so callers see later refreshes through the same list.
        return devicesConnected;
    }

    public boolean isConnectedForDeviceUID(String deviceUID)
    {
        return false;
    }

    /**
     * Every call uses notification id 0, so each new notification replaces the previous one.
     * Tapping it opens MainActivity with its declared parent stack behind it, and auto-cancel
     * removes the notification on tap.
     */
    public void sendNotification(String title, String text)
    {
        Context context = TravelLogsApplication.getContext();

        Intent resultIntent = new Intent(TravelLogsApplication.getContext().getApplicationContext(), MainActivity.class);


        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        stackBuilder.addParentStack(MainActivity.class);


        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);


        mBuilder.setContentTitle(title)
                .setContentText(text).setSmallIcon(R.drawable.ic_time_to_leave_black_24dp)
                .setContentIntent(resultPendingIntent);
        mBuilder.setAutoCancel(true);

        NotificationManager mNotificationManager =
                (NotificationManager) TravelLogsApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);


        mNotificationManager.notify(0, mBuilder.build());

    }

    /**
     * Does nothing if the location callback delivers null. Otherwise a single transaction creates
     * a trip keyed by a fresh random UUID and a TripLocation for the start point, then links the
     * two. Tracking for the new trip UID is also started inside that transaction.
     */
    public void startTripForVehicle(final Vehicle vehicle)
    {
        GPSTracker.getInstance().getCurrentLocation(new LocationCallback() {
            @Override
            public void onComplete(final Location location) {

                if(location != null)
                {
                    final Realm realm = Realm.getDefaultInstance();
                    final String tripUID = UUID.randomUUID().toString();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {

                            // A null or empty result gives 0; otherwise the string must parse as
                            // an integer. It is read before the new trip exists, which would
                            // otherwise be the vehicle's newest trip.
                            String lastOdo = getLastEndingOdometerValueForVehicle(vehicle);

                            int lastOdoValue = (lastOdo != null && !lastOdo.isEmpty()) ? Integer.parseInt(lastOdo) : 0;

                            Trip newTrip = realm.createObject(Trip.class, tripUID);
                            // The origin is stored as the address text for the fix, not as
                            // coordinates. The coordinates go into the TripLocation below.
                            String address = GPSTracker.getInstance().getCompleteAddressString(location.getLatitude(), location.getLongitude());
                            newTrip.setOrigin(address);
                            newTrip.setVehicle(vehicle);
                            newTrip.setDriver(vehicle.getDriver());
                            newTrip.setStartDate(new Date());

                            // Every trip started here is typed as business, using the localised
                            // string resource.
                            newTrip.setType(TravelLogsApplication.getContext().getResources().getString(R.string.type_business));

                            newTrip.setInProgress(true);

                            // The start odometer carries on from the vehicle's previous trip. For
                            // example, a last stop reading of 12500 gives a start of 12500.
                            newTrip.setOdometerStart(lastOdoValue);



                            TripLocation newTripLocation = realm.createObject(TripLocation.class, UUID.randomUUID().toString());
                            newTripLocation.setLatitude(location.getLatitude());
                            newTripLocation.setLongitude(location.getLongitude());
                            newTrip.setStartLocation(newTripLocation);

                            //Start tracking the route for this trip.
                            GPSTracker.getInstance().startTrackingForTrip(tripUID);


                            realm.copyToRealmOrUpdate(newTripLocation);
                            realm.copyToRealmOrUpdate(newTrip);


                        }
                    });

                    realm.close();

                }
            }
        });
    }

    /**
     * As with starting a trip, nothing changes if no fix arrives. Otherwise one transaction
     * finishes the trip in one of two ways. If GPS tracking is running for this trip, the distance
     * comes from the tracker. If tracking is not running, the distance is estimated from the
     * straight line between start and stop. If tracking is running for a different trip, this trip
     * is left unchanged and stays in progress.
     */
    public void stopTripForVehicle(final String tripUID, final Vehicle vehicle)
    {

        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(TravelLogsApplication.getContext());

        GPSTracker.getInstance().getCurrentLocation(new LocationCallback() {
            @Override
            public void onComplete(final Location location) {

                if(location != null)
                {
                    final Realm realm = Realm.getDefaultInstance();

                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Looks the trip up again by UID inside this transaction's realm. Both
                            // branches below dereference it, so the UID must exist.
                            Trip currentTrip = realm.where(Trip.class).equalTo("uniqueIdentifier", tripUID).findFirst();


                            if(GPSTracker.getInstance().isTracking)
                            {
                                //Check if this tracking session was used to save route data for this trip. If not, do nothing, if yes, save map route data to this trip.
                                if(GPSTracker.getInstance().currentTripUID.equals(tripUID))
                                {
                                    //write Route data if user has enabled the preference record route
                                    Boolean record_route_pref = settings.getBoolean("PREF_RECORD_ROUTE", false);
                                    currentTrip.setInProgress(false);
                                    currentTrip.setEndDate(new Date());
                                    String endAddress = GPSTracker.getInstance().getCompleteAddressString(location.getLatitude(), location.getLongitude());

                                    currentTrip.setDestination(endAddress);

                                    int distanceTraveled = GPSTracker.getInstance().getDistanceTraveled();

                                    // The stop reading is the start plus the tracker's distance;
                                    // for example, a start of 12500 and a distance of 42 gives
                                    // 12542. The distance is read before tracking is stopped on
                                    // the next line.
                                    currentTrip.setOdometerStop(currentTrip.getOdometerStart() + distanceTraveled);

                                    GPSTracker.getInstance().stopTrackingForTrip(tripUID);

                                    if(record_route_pref)
                                    {
                                        // The route uses the trip UID as its primary key, so a
                                        // trip can have at most one Route. Creating a second Route
                                        // with the same key makes Realm throw.
                                        Route route =  realm.createObject(Route.class, tripUID);
                                        route.setRouteDataLatitude(GPSTracker.getInstance().getRouteLatitideData());
                                        route.setRouteDataLongitude(GPSTracker.getInstance().getRouteLongitudeData());

                                        currentTrip.setRoute(route);

                                        realm.copyToRealmOrUpdate(route);
                                    }

                                }
                            }
                            else
                            {
                                TripLocation startLocation = currentTrip.getStartLocation();

                                Location startLoc = new Location("Start");
                                startLoc.setLatitude(startLocation.getLatitude());
                                startLoc.setLongitude(startLocation.getLongitude());

                                Location stopLoc = new Location("Stop");
                                stopLoc.setLatitude(location.getLatitude());
                                stopLoc.setLongitude(location.getLongitude());

                                // Straight-line distance in metres between the saved start point
                                // and the current fix, so any detour along the way is not counted.
                                float distanceMeters = startLoc.distanceTo(stopLoc);

                                // PREF_USE_KM defaults to true, so kilometres are used unless the
                                // user has turned the setting off.
                                Boolean distancePref = PreferenceManager.getDefaultSharedPreferences(TravelLogsApplication.getContext()).getBoolean("PREF_USE_KM", true);


                                int odometerDifference = 0;
                                if (!distancePref) {
                                    // Converts to miles. For example, 16093 m is 16.093 km, times
                                    // 0.621371192 is about 10.0, which rounds to 10. The double
                                    // product makes Math.round return a long, which is why the
                                    // result is cast to int.
                                    odometerDifference = (int) Math.round(distanceMeters/1000 * (0.621371192));
                                } else {
                                    // Converts to kilometres. Math.round on the float quotient
                                    // returns an int; for example, 16093 m gives 16.093, which
                                    // rounds to 16.
                                    odometerDifference = Math.round(distanceMeters/1000);
                                }

                                currentTrip.setOdometerStop(currentTrip.getOdometerStart() + odometerDifference);



                                currentTrip.setInProgress(false);

                                currentTrip.setEndDate(new Date());



                                String address = GPSTracker.getInstance().getCompleteAddressString(location.getLatitude(), location.getLongitude());

                                currentTrip.setDestination(address);



                                //Purpose
                                String newPurpose = currentTrip.getPurpose();
                                // A null purpose becomes empty so the note can be appended. For
                                // example, "Client visit" becomes "Client visit (Trip tracking was
                                // interrupted. End Odometer was estimated)".
                                if(newPurpose == null)
                                    newPurpose = "";

                                newPurpose += " (Trip tracking was interrupted. End Odometer was estimated)";

                                currentTrip.setPurpose(newPurpose);



                            }



                            realm.copyToRealmOrUpdate(currentTrip);


                        }
                    });

                    realm.close();

                }
            }
        });
    }

    /**
     * Takes the vehicle's newest trip by start date, whether or not it is in progress, and returns
     * its stop odometer as text. Returns "0" when the vehicle has no trips.
     */
    private String getLastEndingOdometerValueForVehicle(Vehicle vehicle)
    {

        Realm realm = Realm.getDefaultInstance();

        final RealmResults<Trip> trips = realm.where(Trip.class).equalTo("vehicle.uniqueIdentifier", vehicle.getUniqueIdentifier()).findAllSorted("startDate", Sort.DESCENDING);

        String lastOdo = "0";

        if(trips.size() > 0)
        {
            lastOdo = String.valueOf(trips.get(0).getOdometerStop());

            if(lastOdo == null || lastOdo.isEmpty())
                lastOdo = "0";

        }
        realm.close();

        return lastOdo;

    }

    /**
     * Matches only vehicles that have workWithBT set and whose linked BTDevice has this deviceUID.
     * If several match, the one whose plate sorts last wins; for example, plates "ABC" and "XYZ"
     * give "XYZ". Returns null when nothing matches.
     */
    private Vehicle getVehicleWithActiveBluetoothUID(String deviceUID)
    {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<Vehicle> vehicles =
                realm.where(Vehicle.class).equalTo("workWithBT", true).equalTo("btDevice.deviceUID", deviceUID)
                        .findAllSorted("plate", Sort.DESCENDING);

        if(vehicles != null && vehicles.size() > 0)
        {
            return vehicles.first();
        }

        return null;

    }

}
