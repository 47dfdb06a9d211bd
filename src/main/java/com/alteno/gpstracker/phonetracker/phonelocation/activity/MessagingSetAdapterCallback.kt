/*
 * Handles the call that loads messages. A failure closes the progress dialog and logs the error. A
 * response that passes the shared RetrofitLog check is re-serialized with Gson into a JSONObject
 * and given to the activity's setAdapter.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import com.google.firebase.appcheck.internal.RetrofitLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import helper.DialogHelper
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessagingSetAdapterCallback(private val activity: MessagingActivity) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // The progress dialog is dismissed before the error is logged, falling back to the
        // throwable itself when it has no message.
        activity.progressDialog.dismiss()
        val error = t.message
        Log.e("RetrofitResponce", error ?: t.toString())
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val builder = RetrofitLog.startErrorLog(call, "call", response, "response", "error")
        // Continue only when the shared response check passes
        if (RetrofitLog.logBodyAndIsSuccessful(RetrofitLog.logErrorBody(response, Gson(), builder, "RetrofitResponce"), response.body(), "RetrofitResponce", response)) {
            try {
                // Gson writes the body to text and JSONObject re-parses it. A null body becomes
                // "null", which JSONObject rejects, so setAdapter is skipped.
                val responseJson = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $responseJson")
                // Also inside the try, so a JSONException raised inside setAdapter reaches the
                // same handler.
                activity.setAdapter(responseJson)
            } catch (e: JSONException) {
                // The progress dialog is passed to DialogHelper.buildMessage, which produces the
                // log prefix.
                RetrofitLog.logError(e, DialogHelper.buildMessage(activity.progressDialog, "onResponse: "), "RetrofitResponce")
            }
        }
    }
}
