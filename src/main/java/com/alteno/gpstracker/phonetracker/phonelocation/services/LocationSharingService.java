/*
 * Foreground service that receives fused location fixes and publishes each one. It writes lat, lng
 * and date under Users/<code> in Firebase and sends socket events for the live position, for a
 * rate-limited zone alert and, after a long enough stay, for a location history entry. onCreate
 * prepares the notification and the database reference, onStartCommand connects a GoogleApiClient
 * and enters the foreground, and onConnected requests updates. Each fix reaches onLocationChanged,
 * which calls shareLocation and then runs the stay logic, where lastLocation and
 * lastChangeTimeMillis anchor a stay and isFirstStay limits the history event to one per stay.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.gps.locationtracker.phonetracker.phonefinder.location.R;
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication;
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity;
import com.alteno.gpstracker.phonetracker.phonelocation.model.LocationLogModel;

import app.util.Logger;
import app.util.LocationHelper;
import app.util.PrefsManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import androidx.core.app.NotificationManagerCompat;

import androidx.core.content.ContextCompat;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationSharingService extends Service implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Reference to the Users node, created in onCreate and used by shareLocation for the per-user
     * write.
     */
    public DatabaseReference usersReference;
    public GoogleApiClient apiClient;
    public LocationRequest locationRequest;
    /**
     * Null until the first fix. onLocationChanged assigns it before calling shareLocation, which
     * dereferences it.
     */
    public LatLng lastLatLng;
    /**
     * Created in onCreate and reused by onStartCommand to build the foreground notification. A
     * service's onCreate runs before its first onStartCommand, so it is set by then.
     */
    public Notification.Builder builder123;
    /**
     * Time at which the current stay anchor was set, or 0 before any fix.
     */
    public long lastChangeTimeMillis=0;
    /**
     * Anchor position of the current stay. Null means there is no anchor, so the first fix takes
     * the reset branch and becomes the anchor.
     */
    public Location lastLocation = null;

    /**
     * True until the history event for the current stay has been sent, and reset to true whenever
     * the anchor moves.
     */
    public boolean isFirstStay = true;
    public long totalStayTime = 0;
    /**
     * Written asynchronously by the single-value listener in onLocationChanged with the last child
     * key found.
     */
    public String lastLocationHistoryKey;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only through start
        // commands.
        return null;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        locationRequest = new LocationRequest();
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The interval string is parsed as milliseconds, as LocationRequest expects. Surrounding
        // whitespace is trimmed, and a non-numeric value throws NumberFormatException out of this
        // callback.
        locationRequest.setInterval(Long.parseLong(MyApplication.OPEN_APP_SET_INTERVAL.trim()));
        // Updates are requested if either location permission is granted. With neither granted,
        // no fixes arrive and nothing is ever shared.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        }
    }

    /**
     * Connection failures and suspensions are ignored, so no updates arrive and nothing here
     * retries the connection.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        usersReference = FirebaseDatabase.getInstance().getReference().child("Users");
        Intent intent = new Intent(this, LiveLocationTrackingActivity.class);
        // Tapping the notification opens LiveLocationTrackingActivity. Newer Android versions
        // require a mutability flag on a PendingIntent, and FLAG_MUTABLE is one of them.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
        );

        // Calling this again with an existing channel id does not add a second channel.
        NotificationChannel channel = new NotificationChannel("channelid1", String.valueOf(45002), NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("This is description");

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);

        builder123 = new Notification.Builder(getApplicationContext(), channel.getId());
        builder123.setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(getString(R.string.you_are_sharing_your_location))
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setContentTitle("Phone Number Tracker");
        // The notification is posted right away under id 45002. startForeground and onDestroy use
        // the same id, so they replace and cancel this same notification.
        NotificationManagerCompat.from(getApplicationContext()).notify(45002, builder123.build());
    }

    @Override
    public void onDestroy() {
        // Updates are removed only while the client is connected. An exception at any step, such
        // as a null client when no start command ran, silently skips the remaining steps.
        try {
            if (apiClient != null && apiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            }
            apiClient.disconnect();
            Logger.logDebug("destroy123-destroyed service");
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(45002);
            stopForeground(true);
            stopSelf();
        } catch (Exception e) {
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Assigned before shareLocation because that method reads it. Every fix is shared, whether
        // or not the device moved.
        lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        shareLocation();
        // distanceTo returns metres, so a fix within 10 m of the anchor counts as staying. The
        // anchor is not moved here, so the distance is measured from where the stay began.
        if (lastLocation != null && location.distanceTo(lastLocation) < 10) {
            long currentTimeMillis = System.currentTimeMillis();
            long timeDifference = currentTimeMillis - lastChangeTimeMillis;

            // The threshold is HISTORY_UPDATE_TIME in minutes, computed in int arithmetic, so for
            // example "5" gives 300000 ms. Once it is reached, every further fix in the same stay
            // also passes, because the anchor time does not change.
            if (timeDifference >= Integer.parseInt(MyApplication.HISTORY_UPDATE_TIME)*60*1000) {
                // lastChangeTimeMillis is not reset here, so timeDifference is the full elapsed time
                // of the stay and replaces the previous total. For example, fixes at 5 and 6 minutes
                // give 6 minutes.
                totalStayTime = timeDifference;
                LocationHelper locationHelper = LocationHelper.INSTANCE;
                String locationAddress= locationHelper.getLocationAddress(this, lastLatLng.latitude, lastLatLng.longitude);
                String locationCityStateCountry= locationHelper.getLocationCityStateCountry(this, lastLatLng.latitude, lastLatLng.longitude);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(currentTimeMillis);

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1; // Value of Calendar.MONTH returns (0-11)
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                String[] daysOfWeek = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
                // this array.
                String dayOfWeekName = daysOfWeek[dayOfWeek - 1];
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                String amPm = hour < 12 ? "AM" : "PM";
                // Converts to a 12-hour clock: hour 0 becomes 12 AM, 13 becomes 1 PM, and 12 stays
                // 12 PM.
                hour = hour % 12;
                if (hour == 0) {
                    hour = 12;
                }
                // Formatted in the default locale with zero-padded fields, for example 09:05 PM.
                String formattedTime = String.format("%04d-%02d-%02d %s %02d:%02d %s", year, month, day, dayOfWeekName, hour, minute, amPm);

                // The first time a stay reaches the threshold, one locationHistory socket event is
                // sent with the code, the coordinates and the address text. The flag then routes
                // later fixes of the same stay to the else branch.
                if (isFirstStay) {
                    Log.d("LocationShareService", "isFirstStay");
                    LocationLogModel locationLogModel = new LocationLogModel(locationCityStateCountry,locationAddress,formattedTime,totalStayTime);
                    String myCode = PrefsManager.getInstance(this).getString("MY_CODE", "");
                    JSONObject jsonObject = new JSONObject();
                    JSONObject locationObj = new JSONObject();
                    try {
                        locationObj.put("latitude", lastLatLng.latitude);
                        locationObj.put("longitude", lastLatLng.longitude);
                        jsonObject.put("code",myCode);
                        jsonObject.put("location",locationObj);
                        jsonObject.put("address",locationAddress);
                        jsonObject.put("cityStateCountry", locationCityStateCountry);
                        Log.e("sendLocation", "sendjson location history: " + jsonObject);
                        // A JSONException is only logged, but isFirstStay is still cleared below,
                        // so that stay sends no history event.
                        MyApplication.getInstance().socketRepository.transmitSocketData("locationHistory", jsonObject.toString());
                    } catch (JSONException e) {
                        Log.e("sendLocation", "onLocationChanged: " + e.getMessage());
                    }
                    isFirstStay = false;
                } else {
                    Log.d("LocationShareService", "not isFirstStay");
                    String myCode = PrefsManager.getInstance(this).getString("MY_CODE", "");
                    // For later fixes of the same stay, a one-time read of
                    // Users/<code>/LocationHistory is started. Its result arrives asynchronously
                    // on the listener after this method has returned.
                    DatabaseReference objectRef = FirebaseDatabase.getInstance().getReference()
                            .child("Users")
                            .child(myCode)
                            .child("LocationHistory");

                    objectRef.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                String lastChildKey = null;
                                // After the loop, lastChildKey holds the key of the final child
                                // iterated. It stays null only when there are no children.
                                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                                    lastChildKey = dataSnapshot.getKey();
                                }

                                if (lastChildKey != null) {
                                    lastLocationHistoryKey = lastChildKey;
                                    Log.d("TAG", "lastLocationHistoryKey: " + lastLocationHistoryKey + " | finalLastChildKey : " + lastChildKey);
                                    Log.d("LocationShareService", "Updated totalStayTime for last entry: " + totalStayTime);
                                } else {
                                    Log.d("LocationShareService", "No children found in location history");
                                }
                            } else {
                                Log.d("LocationShareService", "No location history found for user");
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            Log.e("LocationShareService", "Failed to update totalStayTime in Firebase" + databaseError.getMessage());
                        }
                    });

                }
            Log.d("LocationShareService", "Updated total stay time for same location: " + totalStayTime);
            }
        } else {
            // Reset total stay time when location changes significantly
            totalStayTime = 0;
            // With the flag set again, the next stay that reaches the threshold sends a new
            // history event.
            isFirstStay = true;
            Log.d("LocationShareService", "onLocationChanged: location changed");
            // Update last change time and location
            lastChangeTimeMillis = System.currentTimeMillis();
            lastLocation = location;
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Each start command builds and connects a new client and reassigns apiClient. The
            // connection completes asynchronously through onConnected.
            apiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
            apiClient.connect();
            // Promotes the service to the foreground using the builder from onCreate. An exception
            // from building or connecting is only logged.
            startForeground(45002, builder123.build());
        } catch (Exception e) {
            Logger.logDebug("Service-onStartCommand");
        }
        // START_NOT_STICKY means that if the system kills the service, it is not recreated until
        // something starts it again.
        return START_NOT_STICKY;
    }

    /**
     * Requires lastLatLng to be set. Each call writes to Firebase and sends the sendlocation
     * socket event, and it sends a notification-alert event at most once per 30 seconds.
     */
    public void shareLocation() {
        Log.d("CHECK", "shareLocation: call");
        // Uses the default locale and the 24-hour HH field, so morning and evening times differ.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.getDefault());
        String date = sdf.format(new Date());

        HashMap<String, Object> map = new HashMap<>();
        map.put("lat", lastLatLng.latitude);
        map.put("lng", lastLatLng.longitude);
        map.put("date", date);
        String myCode = PrefsManager.getInstance(getApplicationContext()).getString("MY_CODE", "");
        LocationHelper locationHelper = LocationHelper.INSTANCE;
        String locationCityStateCountry= locationHelper.getLocationCityStateCountry(this, lastLatLng.latitude, lastLatLng.longitude);

        // The Firebase write is skipped when no code is stored, but both socket events below are
        // still sent.
        if (!myCode.isEmpty()) {
            usersReference.child(myCode).updateChildren(map);
        }

        JSONObject jsonObject = new JSONObject();
        JSONObject locationObject = new JSONObject();
        try {
            locationObject.put("latitude", lastLatLng.latitude);
            locationObject.put("longitude", lastLatLng.longitude);
            jsonObject.put("location", locationObject);
            jsonObject.put("code", myCode);
            jsonObject.put("cityStateCountry", locationCityStateCountry);
        } catch (JSONException e) {
            // JSONObject.put rejects NaN and infinite doubles with JSONException. The exception is
            // rethrown unchecked here and ends the call before any socket event is sent.
            throw new RuntimeException(e);
        }
        Log.e("sendLocation", "sendjson: " + jsonObject);
        MyApplication.getInstance().socketRepository.transmitSocketData("sendlocation", jsonObject.toString());
        long currentTimeMillis = System.currentTimeMillis();
        long lastAlertTime = PrefsManager.getInstance(getApplicationContext()).getLong("TIME_INTERVAL", 0L);
        Log.e("time", "-->" + lastAlertTime);
        // Rate limit based on the time stored under TIME_INTERVAL, which persists across service
        // restarts, and with the default 0 the first call sends. For example, with the last alert
        // at 100000 ms, a fix at 125000 ms is skipped and one at 131000 ms sends.
        if (currentTimeMillis > lastAlertTime + 30000) {
            Log.e("time", "==>" + currentTimeMillis);
            JSONObject alertJson = new JSONObject();
            try {
                alertJson.put("latitude", lastLatLng.latitude);
                alertJson.put("longitude", lastLatLng.longitude);
                alertJson.put("userCode", myCode);

                Log.e("ZoneAlert", myCode + "<-->" + lastLatLng.latitude + "<-->" + lastLatLng.longitude);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            Log.e("jsonData", "==>" + alertJson.toString());
            MyApplication.getInstance().socketRepository.transmitSocketData("notification-alert", alertJson.toString());
            // Stores a fresh clock reading, slightly after currentTimeMillis above, as the start
            // of the next 30-second window.
            PrefsManager.getInstance(getApplicationContext()).putLong("TIME_INTERVAL", System.currentTimeMillis());

        }
    }
}
