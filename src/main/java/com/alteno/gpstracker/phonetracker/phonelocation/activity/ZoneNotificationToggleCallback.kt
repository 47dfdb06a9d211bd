/*
 * Handles the reply to switching zone notifications on or off. When the shared RetrofitLog check
 * passes and the body parses, it shows a short toast matching the requested state. Failures and
 * rejected responses only log.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.firebase.appcheck.internal.RetrofitLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The state that was requested, fixed when the callback is built. The reply body does not decide
 * which toast appears.
 */
class ZoneNotificationToggleCallback(
    private val enabled: Boolean,
    private val zoneActivity: ZoneNotificationActivity
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        val error = t.message
        // A Throwable without a message is logged through its string form.
        Log.e("RetrofitResponce", error ?: t.toString())
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val builder = RetrofitLog.startErrorLog(call, "call", response, "response", "error")
        // Continue only when the shared response check passes
        if (RetrofitLog.logBodyAndIsSuccessful(RetrofitLog.logErrorBody(response, Gson(), builder, "RetrofitResponce"), response.body(), "RetrofitResponce", response)) {
            try {
                // Parsed only for the log line, yet a null body throws here and suppresses the
                // toast.
                val responseJson = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $responseJson")
                // Show Toast
                val context: Context = zoneActivity
                // True shows the "on" string and false shows the "off" string.
                if (enabled) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.zone_notification_is_on),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.zone_notification_is_off),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: JSONException) {
                RetrofitLog.logError(e, StringBuilder("onResponse: "), "RetrofitResponce")
            }
        }
    }
}
