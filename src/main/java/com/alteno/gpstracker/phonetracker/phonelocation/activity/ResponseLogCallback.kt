package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import com.google.firebase.appcheck.internal.a_2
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
        val stringBuilderMessage = a_2.o(call, "call", response, "response", "error")
        val gson = Gson()
        val responseBody = a_2.d(response, gson, stringBuilderMessage, "RetrofitResponce")
        val isSuccessfulResponse = a_2.A(responseBody, response.body(), "RetrofitResponce", response)
        // When a_2.A returns false, the body is neither converted nor logged.
        if (!isSuccessfulResponse) {
            return
        }
        try {
            // The body is re-serialised with Gson and parsed as a JSONObject. A JSONException goes
            // to a_2.z with an "onResponse: " prefix and does not propagate.
            val logProfileResponse = JSONObject(gson.toJson(response.body()))
            Log.e("RetrofitResponce    ", "error  ssaa $logProfileResponse")
        } catch (e: JSONException) {
            a_2.z(e, StringBuilder("onResponse: "), "RetrofitResponce")
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        val message = t.message ?: t.toString()
        Log.e("RetrofitResponce", message)
    }
}
