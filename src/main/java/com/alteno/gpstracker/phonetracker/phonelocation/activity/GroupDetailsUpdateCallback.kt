/*
 * Handles the group details update call. A failure closes the activity's dialog and logs the
 * error. A response that passes the shared RetrofitLog check is turned into a JSONObject and given
 * to the activity's updateMemberLocation.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import com.google.firebase.appcheck.internal.RetrofitLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupDetailsUpdateCallback(private val activity: GroupDetailsActivity) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        activity.dialog.dismiss()
        val error = t.message
        // A null message is logged as the text "null".
        Log.e("RetrofitResponce", error.toString())
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val builder = RetrofitLog.startErrorLog(call, "call", response, "response", "error")
        // Continue only when the shared response check passes
        if (RetrofitLog.logBodyAndIsSuccessful(RetrofitLog.logErrorBody(response, Gson(), builder, "RetrofitResponce"), response.body(), "RetrofitResponce", response)) {
            // There is no JSONException handler here, so a parse error leaves onResponse before
            // updateMemberLocation runs.
            val responseJson = JSONObject(Gson().toJson(response.body()))
            Log.e("RetrofitResponce    ", "error  ssaa $responseJson")
            activity.updateMemberLocation(responseJson)
        }
    }
}
