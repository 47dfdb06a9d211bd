/*
 * Handles the server reply to deleting a zone. When the shared RetrofitLog check passes, the zone
 * is dropped from the activity's zoneList and its geofence is removed. The empty-state view is
 * then switched to match the list size and the adapter is refreshed. A failed call only logs.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import android.view.View
import com.google.firebase.appcheck.internal.RetrofitLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.alteno.gpstracker.phonetracker.phonelocation.model.AreaAlertModel
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the zone that was deleted, matched by zoneId rather than by object identity.
 */
class ZoneDeleteCallback(
    private val activity: ZoneNotificationActivity,
    private val zone: AreaAlertModel,
    private val position: Int
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        val error = t.message
        Log.e("RetrofitResponce", error ?: t.toString())
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val builder = RetrofitLog.startErrorLog(call, "call", response, "response", "error")
        // Continue only when the shared response check passes
        if (RetrofitLog.logBodyAndIsSuccessful(RetrofitLog.logErrorBody(response, Gson(), builder, "RetrofitResponce"), response.body(), "RetrofitResponce", response)) {
            try {
                // Used only for the log line. A null body makes this throw, which skips the list
                // and geofence updates.
                val responseJson = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $responseJson")
                // Removal comes first so the empty check below sees the list after the delete. The
                // zone is looked up by zoneId in the current list.
                val index = activity.zoneList.indexOfFirst { it.zoneId == zone.zoneId }
                // An index of -1, meaning the zone is no longer in the list, skips the removal but
                // still lets the geofence be deleted.
                if (index >= 0) activity.zoneList.removeAt(index)
                // Geofence id is zoneId and zoneName joined by a bar, e.g. zoneId 7 named Home
                // gives "7|Home".
                activity.deleteGeofence("${zone.zoneId}|${zone.zoneName}")
                if (activity.zoneList.isEmpty()) {
                    activity.binding.llNotSavedLocationViewDisplay.visibility = View.VISIBLE
                } else {
                    activity.binding.llNotSavedLocationViewDisplay.visibility = View.GONE
                }
                // Full refresh, since the adapter is not told which row was removed.
                activity.adapter.notifyDataSetChanged()
            } catch (e: JSONException) {
                RetrofitLog.logError(e, StringBuilder("onResponse: "), "RetrofitResponce")
            }
        }
    }
}
