/*
 * Handles the server's reply to a friend-name update for the RegisterAccountActivity passed in,
 * and closes that activity's progress dialog on every outcome. A transport failure is only logged.
 * A reply that reports success with one exact message writes the new name into the in-memory
 * friend lists held through MyApplication, by the buddies fragment and the live-tracking activity,
 * and then closes the screen. Both lists are indexed by the activity's selectedPosition, so that
 * value must point to the same friend in each.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendNameUpdateCallback(
    private val activity: RegisterAccountActivity,
    private val friendName: String
) : Callback<JsonObject> {

    override fun onFailure(
        call: Call<JsonObject>,
        t: Throwable
    ) {
        activity.progressDialog.dismiss()
        // Network or conversion errors land here; when Throwable.message is null, the log falls
        // back to toString().
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }

    override fun onResponse(
        call: Call<JsonObject>,
        response: Response<JsonObject>
    ) {
        Log.e("RetrofitResponce", "error" + Gson().toJson(response.body()))
        activity.progressDialog.dismiss()
        if (response.isSuccessful && response.body() != null) {
            try {
                // The Gson body is serialized again and read back with org.json, so a missing
                // success or message key throws JSONException, which is caught below.
                val jsonObject = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")
                if (jsonObject.getBoolean("success")) {
                    // Only this exact server text triggers the local updates and finish. Any other
                    // message, or success false, leaves the screen open with the dialog closed.
                    if (jsonObject.getString("message") == "Friend name and nickname updated successfully") {
                        activity.progressDialog.dismiss()
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.friend_name_updated_successfully),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        // The buddies fragment may not exist. Its list is updated in place and the
                        // adapter notified, so the shown row changes without a new fetch.
                        if (MyApplication.buddiesFragment != null && MyApplication.buddiesFragment!!.fetchBuddyList().size > 0) {
                            MyApplication.buddiesFragment!!.fetchBuddyList()[activity.selectedPosition].setFriendName(
                                friendName
                            )
                            MyApplication.buddiesFragment!!.notifyAdapter()
                        }
                        if (MyApplication.liveLocationTrackingActivity != null) {
                            // The same selectedPosition is applied to the live-tracking list,
                            // whose elements may be null, hence the safe call on the element.
                            if (MyApplication.liveLocationTrackingActivity!!.friendList != null && MyApplication.liveLocationTrackingActivity!!.friendList?.size!! > 0) {
                                MyApplication.liveLocationTrackingActivity!!.friendList?.let {
                                    it[activity.selectedPosition]?.setFriendName(
                                        friendName
                                    )
                                }
                            }
                        }
                        activity.finish()
                    }
                }
            } catch (e: JSONException) {
                activity.progressDialog.dismiss()
                Log.e("RetrofitResponce", "onResponse: $e")
            }
        }
    }
}
