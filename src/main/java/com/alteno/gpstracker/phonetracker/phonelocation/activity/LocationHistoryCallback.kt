package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import android.view.View

import com.google.gson.Gson
import com.google.gson.JsonObject

import org.json.JSONException
import org.json.JSONObject

import java.text.ParseException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills the location history list in LocationTrackingActivity.
 */
internal class LocationHistoryCallback(private val activity: LocationTrackingActivity) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // On a network failure the dialog closes and the "not found" view replaces the list.
        activity.dialog.dismiss()
        activity.binding.llHistoryNotFoundViewDisplay.setVisibility(View.VISIBLE)
        activity.binding.rvLocationHistoryViewDisplay.setVisibility(View.GONE)
        Log.e("RetrofitResponce", t.message.toString())
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Log.e("RetrofitResponce", "error" + Gson().toJson(response.body()))
        Log.e(
            "RetrofitResponce",
            Gson().toJson(response.body())
                .toString()
        )
        // Body presence, not the status code, decides whether to parse. Retrofit gives a null body
        // for non-2xx responses, so those show the same empty state as a network failure.
        if (response.body() != null) {
            try {
                val jsonObject = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")
                activity.setAdapter(jsonObject)
            } catch (e: Exception) {
                // A JSON or timestamp parse failure shows the same empty state as a network
                // failure; any other exception goes on.
                if (e !is JSONException && e !is ParseException) throw e
                activity.dialog.dismiss()
                activity.binding.llHistoryNotFoundViewDisplay.setVisibility(View.VISIBLE)
                activity.binding.rvLocationHistoryViewDisplay.setVisibility(View.GONE)
                Log.e("RetrofitResponce", "onResponse: $e")
            }
        } else {
            activity.dialog.dismiss()
            activity.binding.llHistoryNotFoundViewDisplay.setVisibility(View.VISIBLE)
            activity.binding.rvLocationHistoryViewDisplay.setVisibility(View.GONE)
        }
    }
}
