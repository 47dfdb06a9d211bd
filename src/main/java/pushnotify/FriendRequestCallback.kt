/*
 * Turns a pending-friends response into badge updates. The length of the pendingFriends array
 * decides whether the main activity and the buddies fragment show the count or clear their badges.
 * Each of them is reached through a nullable reference in MyApplication and is skipped when
 * absent. Network failures and JSON errors are only logged.
 */
package pushnotify

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendRequestCallback : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        Log.e("RetrofitResponce", "error" + Gson().toJson(response.errorBody()))
        try {
            if (!response.isSuccessful || response.body() == null) {
                return
            }
            val responseObject = JSONObject(Gson().toJson(response.body()))
            Log.e("RetrofitResponce    ", "error  ssaa $responseObject")

            // Throws JSONException when the key is missing or does not hold an array, so no badge
            // is touched in that case.
            val friendsArray = responseObject.getJSONArray("pendingFriends")

            val pendingCount = friendsArray.length()

            // For example, three pending entries set the activity count to 3 and give both badges
            // the text "3", while an empty array clears both.
            if (pendingCount != 0) {
                MyApplication.mainActivity?.let {
                    it.setFriendRequestCount(pendingCount)
                    it.updateFriendRequestNotificationBadge(pendingCount.toString())
                }
                MyApplication.buddiesFragment?.let {
                    it.setBuddyRequestCount(pendingCount.toString())
                }
            } else {
                MyApplication.mainActivity?.let {
                    it.clearFriendRequestNotificationBadge()
                }
                MyApplication.buddiesFragment?.let {
                    it.clearBuddyRequestNotyBadge()
                }
            }

        } catch (e: JSONException) {
            Log.e("RetrofitResponce", "onResponse: ${e.message}")
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Log.e("RetrofitResponce", t.message ?: "Unknown error")
    }
}
