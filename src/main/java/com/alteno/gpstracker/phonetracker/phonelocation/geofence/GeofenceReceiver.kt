/*
 * Turns Play Services geofence broadcasts into zone alerts. For an enter or exit event, onReceive
 * splits each triggering geofence's request id into a zone id and a zone name, kept at the same
 * index in two lists. It then requests the user's zones with the code stored under MY_CODE. When
 * the reply arrives, it passes each crossed zone to handleSendNotification, which posts an alert
 * only if that zone's isNotificationOn flag is true. Error events and other transition types end
 * without a request.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.geofence

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import org.json.JSONObject
import api.ApiClient
import app.util.PrefsManager
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles geofence broadcasts: an enter or exit transition looks up the user's zones and
 * handleSendNotification posts the alert for each crossed zone whose alert is on.
 */
class GeofenceReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val geofencingEvent: GeofencingEvent? = GeofencingEvent.fromIntent(intent)
        if (geofencingEvent == null) {
            Log.e("GeofenceBR", "GeofencingEvent is null")
        } else {
            Log.e("GeofenceBR", "GeofencingEvent is not null")
        }
        if (geofencingEvent != null) {
            // An error event logs its readable status code and returns before any transition is
            // read or any API call is made.
            if (geofencingEvent.hasError()) {
                val errorMessage = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)
                Log.e("GeofenceBR", errorMessage)
                return
            }
        }
        val geofenceTransition = geofencingEvent!!.geofenceTransition
        // Only enter and exit transitions are handled; any other transition type leaves onReceive
        // with nothing sent.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            val triggeringGeofences = geofencingEvent.triggeringGeofences!!
            var triggeringGeofencesIdsList: MutableList<String> = ArrayList()
            var zoneNamesList: MutableList<String> = ArrayList()
            for (geofence in triggeringGeofences) {
                val geofenceId = geofence.requestId
                // The request id holds "<geofence id>|<zone name>"
                val geofenceIdList = geofenceId.split("|")
                Log.e("GeofenceBR", "parts: $geofenceIdList")
                // For example, the request id "abc123|Home" gives the id "abc123" and the name
                // "Home". Both lists grow together, so index i names the same geofence in each.
                val geofenceIdOriginal = geofenceIdList[0]
                val zoneName = geofenceIdList[1]
                triggeringGeofencesIdsList.add(geofenceIdOriginal)
                zoneNamesList.add(zoneName)
            }
            Log.e("GeofenceBR","zoneNamesList: $zoneNamesList | triggeringGeofencesIdsList: $triggeringGeofencesIdsList")
            // The joined ids are used only in the log line below.
            val geofenceTransitionDetails = TextUtils.join(
                ", ",
                triggeringGeofencesIdsList
            )
            val zoneNames = TextUtils.join(
                ", ",
                zoneNamesList
            )
            Log.e("GeofenceBR", "getGeofenceTransitionInformation: $geofenceTransitionDetails")
            // The verb is chosen once here and reused in every message built later in the
            // callback, such as "You enter Home".
            val verb = if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) "enter" else "exit"
            Log.e("GeofenceBR", "You $verb $zoneNames")
            // The user's zones tell whether each one's alert is on; each crossed zone then notifies.
            val body = JsonObject().apply { addProperty("code", PrefsManager.getInstance(context).getString("MY_CODE", "")) }
            // getZone runs asynchronously, so the callback fires after onReceive has returned and
            // works on the captured lists and verb.
            ApiClient.getZoneClient(context).create(ApiClient.ApiService::class.java).getZone(body)
                .enqueue(object : Callback<JsonObject> {
                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        // A null body returns without notifying. Otherwise the Gson body is
                        // re-parsed as org.json, which is the type handleSendNotification reads.
                        val zones = JSONObject(response.body()?.toString() ?: return)
                        // Index i pairs each zone id with its name from zoneNamesList to build
                        // that zone's message.
                        triggeringGeofencesIdsList.forEachIndexed { i, id ->
                            handleSendNotification(zones, id, context, "You $verb ${zoneNamesList[i]}")
                        }
                    }

                    // A network or parsing failure is only logged, so no alert is shown for this
                    // crossing.
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        Log.e("GeofenceBR", "getZone: ${t.message}")
                    }
                })
        }
    }

    /**
     * Scans the "zones" array for the entry whose "_id" equals zoneId and stops at the first
     * match, whether or not it notified. No match means nothing is posted. getJSONArray, getString
     * and getBoolean throw JSONException when a key is missing.
     */
    fun handleSendNotification(response: JSONObject, zoneId: String, context: Context, message: String) {
        val zones = response.getJSONArray("zones")
        for (i in 0 until zones.length()) {
            val zone = zones.getJSONObject(i)
            val id = zone.getString("_id")
            val isNotificationOn = zone.getBoolean("isNotificationOn")
            Log.e("RetrofitResponce", "handleSendNotification id: $id | zoneId : $zoneId")
            if (id == zoneId) {
                if (isNotificationOn) {
                    Log.e("GeofenceBR", "sendNotification: call")
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Creating a channel whose id already exists leaves the existing channel in
                    // place, so calling this on every alert is harmless.
                    notificationManager.createNotificationChannel(
                        NotificationChannel(
                            "geofence_channel_id",
                            "Geofence Notifications",
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    )
                    val notification = NotificationCompat.Builder(context, "geofence_channel_id")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("Zone Alert")
                        .setContentText(message)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)
                        .build()
                    // Every alert uses notification id 1, so a newer alert replaces one that is
                    // still showing.
                    notificationManager.notify(1, notification)
                } else {
                    Log.e("RetrofitResponce", "handleSendNotification: zone notitfication off")
                }
                break
            }
        }
    }
}
