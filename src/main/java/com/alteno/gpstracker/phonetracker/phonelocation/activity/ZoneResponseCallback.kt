/*
 * Handles a Retrofit reply for zone data. It logs the body and closes the activity's progress
 * dialog, and for a successful response it passes the parsed body and zoneName to setAdapter.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import com.google.firebase.appcheck.internal.RetrofitLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZoneResponseCallback(private val zoneActivity: ZoneLocationActivity, private val zoneName: String)
    : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        val builder = RetrofitLog.startErrorLog(call, "call", response, "response", "error")
        Log.e("RetrofitResponce", RetrofitLog.logErrorBody(response, Gson(), builder, "RetrofitResponce").toJson(response.body()))
        // The dialog is dismissed whether the body is null or not.
        if (response.body() == null) {
            zoneActivity.progressDialog.dismiss()
        } else {
            zoneActivity.progressDialog.dismiss()
        }
        if (response.isSuccessful) {
            try {
                val jsonObject = JSONObject(Gson().toJson(response.body())!!)
                Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")
                zoneActivity.setAdapter(jsonObject, zoneName)
            } catch (e: JSONException) {
                zoneActivity.progressDialog.dismiss()
                // The JSONException is rethrown unchecked, so it leaves onResponse rather than
                // being swallowed.
                throw RuntimeException(e)
            }
        }
    }

    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        zoneActivity.progressDialog.dismiss()
        // t.message.toString() yields the text null when the throwable has no message.
        Log.e("RetrofitResponce", t.message.toString())
    }
}
