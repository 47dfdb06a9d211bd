/*
 * Handles the reply to a sent message by logging only. A failure logs the throwable, and a
 * response first goes through the shared RetrofitLog error-body logging and check. Only then is
 * the body re-serialized with Gson into a JSONObject and logged.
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

class SendMessageCallback : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        val error = t.message
        // A Throwable with a null message is logged by its string form.
        Log.e("RetrofitResponce", error ?: t.toString())
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // The builder starts an error log from the call and response, and logErrorBody fills it
        // before the success check reads it.
        val builder = RetrofitLog.startErrorLog(call, "call", response, "response", "error")
        // Continue only when the shared response check passes
        if (RetrofitLog.logBodyAndIsSuccessful(RetrofitLog.logErrorBody(response, Gson(), builder, "RetrofitResponce"), response.body(), "RetrofitResponce", response)) {
            try {
                // Gson writes the body to text for JSONObject to parse. A null body becomes "null"
                // and raises JSONException.
                val responseJson = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $responseJson")
            } catch (e: JSONException) {
                // A parse failure is logged and the callback ends.
                RetrofitLog.logError(e, StringBuilder("onResponse: "), "RetrofitResponce")
            }
        }
    }
}
