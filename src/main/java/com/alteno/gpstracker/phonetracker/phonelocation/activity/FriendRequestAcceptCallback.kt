/*
 * Handles the server reply to accepting one received friend request in
 * ReceivedFriendRequestsActivity. When the reply's JSON has success true, it removes the request
 * at the stored position from the activity's list. It then switches between the list and empty
 * views, updates the request counts and badges on the main activity and buddies fragment, and adds
 * the friend to that fragment as a buddy. When success is false, it shows the server message and
 * reloads the list. On a network failure or unparsable JSON, it only dismisses the progress dialog
 * and logs.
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

/**
 * When the reply arrives, position must still be the index of friend in
 * activity.friendRequestList, because removeAt uses it as is.
 */
class FriendRequestAcceptCallback(
    private val activity: ReceivedFriendRequestsActivity,
    private val friend: FetchBuddy,
    private val position: Int
) : Callback<JsonObject> {
    /**
     * A network or conversion failure leaves the list, counts and badges unchanged.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        activity.dialog.dismiss()
        Log.e("RetrofitResponce", t.message.toString())
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val friend: FetchBuddy = friend
        Log.e("RetrofitResponce", "error" + response.body())
        Log.e("RetrofitResponce", Gson().toJson(response.body()))
        // Retrofit gives a null body for non-2xx replies, so those end here with a toast. A 2xx
        // reply with an empty body also reaches the parse below: Gson turns null into the text
        // null, JSONObject rejects it, and the JSONException branch dismisses the dialog again.
        if (response.body() == null) {
            Toast.makeText(
                activity,
                "Something want wrong please try again",
                Toast.LENGTH_SHORT
            ).show()
            activity.dialog.dismiss()
        }
        if (response.isSuccessful) {
            try {
                // The body is serialized back to text so org.json can read the success and message
                // fields. A missing success or message key throws JSONException.
                val jsonObject = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")
                if (jsonObject.getBoolean("success")) {
                    // Example: with three requests and position 1, the list drops to two entries,
                    // the else branch below sets the count to 2, and the badges show "2".
                    activity.friendRequestList.removeAt(position)
                    Log.e("SIZE", "onResponse: " + activity.friendRequestList.size)
                    if (activity.friendRequestList.isEmpty()) {
                        activity.binding.llAddFriends2.setVisibility(View.GONE)
                        activity.binding.llNoFriendRequestViewDisplay
                            .setVisibility(View.VISIBLE)
                        // mainActivity is dereferenced with !! on both paths, while
                        // buddiesFragment may be null and is checked first.
                        MyApplication.mainActivity!!.setFriendRequestCount(0)
                        if (MyApplication.buddiesFragment != null) {
                            MyApplication.buddiesFragment!!
                                .clearBuddyRequestNotyBadge()
                        }
                        MyApplication.mainActivity!!
                            .clearFriendRequestNotificationBadge()
                    } else {
                        activity.binding.llAddFriends2.setVisibility(View.VISIBLE)
                        activity.binding.llNoFriendRequestViewDisplay
                            .setVisibility(View.GONE)
                        MyApplication.mainActivity!!
                            .setFriendRequestCount(activity.friendRequestList.size)
                        MyApplication.mainActivity!!
                            .updateFriendRequestNotificationBadge(
                                activity.friendRequestList.size
                                    .toString()
                            )
                        if (MyApplication.buddiesFragment != null) {
                            MyApplication.buddiesFragment!!
                                .setBuddyRequestNotyBadge(
                                    activity.friendRequestList.size.toString()
                                )
                        }
                    }
                    // The accepted friend is rebuilt with both boolean arguments set true and its
                    // other fields copied. It is then given to the buddies fragment if that
                    // fragment exists.
                    val buddy = FetchBuddy(
                        friend.friendCode, friend.friendName, friend.firebaseToken, true,
                        true, friend.lastMessage, friend.messageSenderCode,
                        friend.chatEnterTime
                    )
                    if (MyApplication.buddiesFragment != null) {
                        MyApplication.buddiesFragment!!.addBuddy(buddy)
                    }
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.friend_request_accepted_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.dialog.dismiss()
                    // Refreshes the adapter after the removal so that the accepted request's row
                    // disappears.
                    activity.adapter.notifyDataSetChanged()
                } else {
                    Toast.makeText(
                        activity,
                        jsonObject.getString("message"),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.dialog.dismiss()
                    // On a server refusal the list the adapter holds is emptied and reloaded from
                    // the server.
                    activity.friendRequestList.clear()
                    activity.adapter.notifyDataSetChanged()
                    activity.fetchFriendRequests()
                }
            } catch (e: JSONException) {
                activity.dialog.dismiss()
                Log.e("RetrofitResponce", "onResponse: " + e.message)
            }
        }
    }

}
