/*
 * Retrofit callback for FriendsListActivity's disconnect request. A body whose success flag is
 * true goes to setDisConnectedBuddyInList, while a null body or a false flag falls back to
 * filterConnectedBuddies. Failures only log; no dialog or view is touched here.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DisconnectBuddyCallback(private val activity: FriendsListActivity) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Log.e("RetrofitResponce", "error" + Gson().toJson(response.body()))
        Log.e(
            "RetrofitResponce",
            Gson().toJson(response.body())
                .toString()
        )

        // A successful response with a null body runs this fallback, then fails to parse below and
        // only logs.
        if ((response.body() == null)) {
            activity.filterConnectedBuddies()
        }

        if (response.isSuccessful) {
            try {
                val jsonObject = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")
                // getBoolean throws JSONException when success is missing or not a boolean, so
                // that case logs and calls neither activity method.
                if ((jsonObject.getBoolean("success"))) {
                    activity.setDisConnectedBuddyInList(jsonObject)
                } else {
                    activity.filterConnectedBuddies()
                }
            } catch (e: JSONException) {
                Log.e("RetrofitResponce", "onResponse: $e")
            }
        }
    }
}
