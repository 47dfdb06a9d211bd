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

/**
 * Retrofit callback that logs the response
 */
class ResponseLogCallback : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val stringBuilderMessage = RetrofitLog.startErrorLog(call, "call", response, "response", "error")
        val gson = Gson()
        val responseBody = RetrofitLog.logErrorBody(response, gson, stringBuilderMessage, "RetrofitResponce")
        val isSuccessfulResponse = RetrofitLog.logBodyAndIsSuccessful(responseBody, response.body(), "RetrofitResponce", response)
        // When RetrofitLog.logBodyAndIsSuccessful returns false, the body is neither converted nor logged.
        if (!isSuccessfulResponse) {
            return
        }
        try {
            // The body is re-serialised with Gson and parsed as a JSONObject. A JSONException goes
            // to RetrofitLog.logError with an "onResponse: " prefix and does not propagate.
            val logProfileResponse = JSONObject(gson.toJson(response.body()))
            Log.e("RetrofitResponce    ", "error  ssaa $logProfileResponse")
        } catch (e: JSONException) {
            RetrofitLog.logError(e, StringBuilder("onResponse: "), "RetrofitResponce")
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        val message = t.message ?: t.toString()
        Log.e("RetrofitResponce", message)
    }
}
