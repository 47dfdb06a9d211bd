/*
 * Retrofit callback for the request that loads all buddies of FriendsListActivity. It shows or
 * hides the no-buddy placeholder depending on whether a body arrived. A successful body is
 * converted from Gson's JsonObject to an org.json JSONObject and handed to the activity to fill
 * its list. Network and parse failures dismiss the progress dialog and only log.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import android.view.View

import com.google.gson.Gson
import com.google.gson.JsonObject

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AllBuddiesCallback(private val activity: FriendsListActivity) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        activity.progressDialog.dismiss()
        Log.e("RetrofitResponce", t.message.toString())
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Log.e("RetrofitResponce", "error" + Gson().toJson(response.body()))
        Log.e(
            "RetrofitResponce",
            Gson().toJson(response.body())
        )
        // A successful response with a null body also reaches the parse below. Gson writes null as
        // the text null, which JSONObject rejects, so the catch dismisses the dialog again.
        if ((response.body() == null)) {
            activity.progressDialog.dismiss()
            activity.binding.llNoBuddyViewDisplay.setVisibility(View.VISIBLE)
        } else {
            activity.binding.llNoBuddyViewDisplay.setVisibility(View.GONE)
        }
        if (response.isSuccessful()) {
            try {
                val jsonObject = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")
                activity.setAllBuddiesInList(jsonObject)
            } catch (e: JSONException) {
                activity.progressDialog.dismiss()
                Log.e("RetrofitResponce", "onResponse: $e")
            }
        }
    }
}
