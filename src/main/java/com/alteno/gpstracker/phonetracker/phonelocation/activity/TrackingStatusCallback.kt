/*
 * Handles the server reply after FriendsListActivity asks to change tracking for one friend. A
 * successful reply logs the body and the friend's isTracking flag, then calls disconnectBuddy with
 * the friend and list position given at construction. A failed call only dismisses the activity's
 * progress dialog and logs.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import com.google.firebase.appcheck.internal.RetrofitLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import helpers.MessageBuilder
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrackingStatusCallback(
    val activity: FriendsListActivity,
    val friend: FetchBuddy,
    val position: Int
) : Callback<JsonObject> {

    override fun onResponse(
        call: Call<JsonObject?>,
        response: Response<JsonObject?>
    ) {
        // The success steps run only when the chained RetrofitLog helpers return true.
        if (RetrofitLog.logBodyAndIsSuccessful(RetrofitLog.logErrorBody(response, Gson(), RetrofitLog.startErrorLog(call, "call", response,
                "response", "error"), "RetrofitResponce"), response.body(), "RetrofitResponce", response)) {
            try {
                // Gson writes a null body as "null", which JSONObject rejects with a
                // JSONException, so the isTracking log and disconnectBuddy are skipped and the
                // catch runs.
                Log.e("RetrofitResponce    ", "error  ssaa " + JSONObject(Gson().toJson(response.body())))
                Log.e("RetrofitResponce", "isTracking: ${friend.isTracking}")
                activity.disconnectBuddy(friend, position)
            } catch (jSONException2: JSONException) {
                RetrofitLog.logError(jSONException2, MessageBuilder.f(activity.progressDialog, "onResponse: "), "RetrofitResponce")
            }
        }
    }

    /**
     * On a network failure the dialog is dismissed and the list stays as it was. An empty message
     * is logged if the throwable has no message.
     */
    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        activity.progressDialog.dismiss()
        Log.e("RetrofitResponce", t.message ?: "")
    }

}
