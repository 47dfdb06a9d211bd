/*
 * Retrofit callback for removing one buddy from FriendsListActivity, built with that buddy and its
 * index in the activity's connectedUserList. A non-null body counts as success: the user sees a
 * toast, a copy of the buddy goes to the hidden fragment and the entry is removed. The empty
 * placeholder is then refreshed, the buddies fragment stops marking the buddy as tracked and the
 * adapter redraws. Any other outcome only dismisses the progress dialog.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class BuddyRemoveCallback(
    private val activity: FriendsListActivity,
    private val buddy: FetchBuddy,
    private val position: Int
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        activity.progressDialog.dismiss()
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Log.e("RetrofitResponce", "error" + Gson().toJson(response.body()))
        Log.e(
            "RetrofitResponce",
            Gson().toJson(response.body())
        )
        // Only body presence is checked; the JSON content, including any success flag, is never
        // read.
        if (response.body() != null) {
            try {
                // This log line holds the only call here that throws JSONException. If it does,
                // nothing below runs, so the list is left untouched.
                Log.e(
                    "RetrofitResponce    ",
                    "error  ssaa " + JSONObject(
                        Gson().toJson(
                            response.body()
                        )
                    )
                )
                Toast.makeText(
                    activity,
                    activity.getString(R.string.disconnected_successfully),
                    Toast.LENGTH_SHORT
                ).show()
                val removedBuddy: FetchBuddy = FetchBuddy(
                    buddy.friendCode, buddy.friendName, buddy.firebaseToken,
                    buddy.isTracking, buddy.myTracking, buddy.lastMessage,
                    buddy.messageSenderCode, buddy.chatEnterTime
                )
                Log.e("RetrofitResponce", "getFriend: $removedBuddy")

                //here adding the buddy into hidden list
                if (MyApplication.hiddenFragment != null) {
                    MyApplication.hiddenFragment!!
                        .addBuddyToHiddenList(removedBuddy)
                }
                // position must still be a valid index in connectedUserList. An out-of-range value
                // throws IndexOutOfBoundsException, which the JSONException catch does not handle.
                activity.connectedUserList.removeAt(position)


                if (activity.connectedUserList.isEmpty()) {
                    activity.binding.llNoBuddyViewDisplay.setVisibility(View.VISIBLE)
                } else {
                    activity.binding.llNoBuddyViewDisplay.setVisibility(View.GONE)
                }
                // MyApplication.buddiesFragment must be set by this point, since the !! throws
                // when it is null.
                MyApplication.buddiesFragment!!
                    .updateBuddyTrackingStatus(buddy.friendCode, false)
                activity.progressDialog.dismiss()
                // Runs after removeAt so the adapter redraws from the shortened list.
                activity.adapter.notifyDataSetChanged()
            } catch (e: JSONException) {
                activity.progressDialog.dismiss()
                Log.e("RetrofitResponce", "onResponse: $e")
            }
        } else {
            activity.progressDialog.dismiss()
        }
    }
}
