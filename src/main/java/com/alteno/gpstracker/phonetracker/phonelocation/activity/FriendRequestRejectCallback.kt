/*
 * A Retrofit callback that applies the result of a reject call to ReceivedFriendRequestsActivity,
 * working directly on its friendRequestList, adapter, dialog and binding. On a success flag it
 * removes the entry at stateMachine, then shows either the list or the empty-state view. It pushes
 * the new count to MyApplication.mainActivity and, if present, MyApplication.buddiesFragment. On a
 * false flag it clears the list and fetches it again. Because the list and adapter belong to the
 * activity, removal and notifyDataSetChanged must stay in step on the main thread.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.firebase.appcheck.internal.RetrofitLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Handles the server reply after rejecting the friend request at the given list position.
class FriendRequestRejectCallback(val activity: ReceivedFriendRequestsActivity, val stateMachine: Int) :
    Callback<JsonObject> {

    /**
     * The dialog is dismissed first, so it closes before the failure is logged.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        activity.dialog.dismiss()
        Log.e("RetrofitResponce", t.message ?: t.toString())
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // The work below runs only when the RetrofitLog chain returns true; on false, the dialog
        // stays open and the list is not touched.
        if (RetrofitLog.logBodyAndIsSuccessful(
                RetrofitLog.logErrorBody(
                    response,
                    Gson(),
                    RetrofitLog.startErrorLog(call, "call", response, "response", "error"),
                    "RetrofitResponce"
                ),
                response.body(),
                "RetrofitResponce",
                response
            )
        ) {
            try {
                // The body is serialised with Gson and parsed again as an org.json object so
                // getBoolean can be used. A null body becomes the text "null", which JSONObject
                // rejects with a JSONException, and that exception is handled by the catch below.
                val jsonObject = JSONObject(Gson().toJson(response.body()))
                Log.e("RetrofitResponce    ", "error  ssaa $jsonObject")
                if (response.body() == null) {
                    Toast.makeText(activity, "Something want wrong please try again", Toast.LENGTH_SHORT).show()
                    activity.dialog.dismiss()
                }
                // getBoolean also throws JSONException when "success" is missing or is not a
                // boolean.
                if (jsonObject.getBoolean("success")) {
                    // stateMachine must be a valid index into the current list. For example,
                    // rejecting position 1 in a list of 3 leaves 2 entries, and the badges then
                    // show "2". An index out of range throws IndexOutOfBoundsException, which this
                    // catch does not handle.
                    activity.friendRequestList.removeAt(stateMachine)
                    Log.e("SIZE", "onResponse: " + activity.friendRequestList.size)
                    if (activity.friendRequestList.isEmpty()) {
                        activity.binding.llAddFriends2.visibility = View.GONE
                        activity.binding.llNoFriendRequestViewDisplay.visibility = View.VISIBLE
                        // mainActivity must be non-null here, or the !! throws; buddiesFragment is
                        // checked because it may be absent.
                        MyApplication.mainActivity!!.setFriendRequestCount(0)
                        if (MyApplication.buddiesFragment != null) {
                            MyApplication.buddiesFragment!!.clearBuddyRequestNotyBadge()
                        }
                        MyApplication.mainActivity!!.clearFriendRequestNotificationBadge()
                    } else {
                        activity.binding.llAddFriends2.visibility = View.VISIBLE
                        activity.binding.llNoFriendRequestViewDisplay.visibility = View.GONE
                        MyApplication.mainActivity!!.setFriendRequestCount(activity.friendRequestList.size)
                        // The badge takes the count as a string, while setFriendRequestCount takes
                        // the number.
                        MyApplication.mainActivity!!.updateFriendRequestNotificationBadge(
                            activity.friendRequestList.size.toString() + ""
                        )
                        if (MyApplication.buddiesFragment != null) {
                            MyApplication.buddiesFragment!!.setBuddyRequestNotyBadge(activity.friendRequestList.size.toString() + "")
                        }
                    }
                    // A duration of 0 is the value of Toast.LENGTH_SHORT.
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.friend_request_rejected_successfully),
                        0
                    ).show()
                    activity.dialog.dismiss()
                    // The adapter reads the activity's list, so it must be notified after removeAt
                    // to redraw without the rejected row.
                    activity.adapter.notifyDataSetChanged()
                } else {
                    Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                    activity.dialog.dismiss()
                    // On failure, the list the adapter holds is emptied and reloaded from the
                    // server.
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
