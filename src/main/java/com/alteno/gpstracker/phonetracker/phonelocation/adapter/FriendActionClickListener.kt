/*
 * Handles taps on a friend row's controls. Action type 0 preloads a native ad for the
 * travel-history screen and opens LocationTrackingActivity for this friend's code. Any other type
 * closes the app's socket connection and then, if the friend is sharing, sends a location request
 * for that friend over the socket and asks the live-location fragment to fetch it; otherwise it
 * shows a toast. The adapter supplies the context used to start activities, read resources and
 * show toasts.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import ads2.AdHelper
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.dortalor.android.sdk.IKSdkController
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import org.json.JSONObject

class FriendActionClickListener(
    val actionType: Int,
    private val friendListAdapter: FriendListAdapter,
    val friend: FetchBuddy
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Only 0 is checked. FriendListAdapter passes 0 for the history icon and 1 for the whole
        // row when actions are hidden. Every non-zero value takes the live-location branch.
        when (actionType) {
            0 -> {
                IKSdkController.preloadNativeAd(AdHelper.TRAVEL_HISTORY_NATIVE, null)
                val intent = Intent(friendListAdapter.context, LocationTrackingActivity::class.java)
                intent.putExtra("friendCode", friend.friendCode)
                friendListAdapter.context.startActivity(intent)
            }

            else -> {
                // MyApplication.instance and its socketRepository must be set, or the !!
                // assertions throw NullPointerException. The connection is closed before the
                // sharing check, so this happens even when only the toast is shown.
                MyApplication.instance!!.socketRepository!!.terminateSocketConnection(
                    friendListAdapter.context
                )
                if (friend.isTracking) {
                    MyApplication.liveLocationFragment!!.firstTime = true
                    val jsonObject = JSONObject()
                    jsonObject.put("code", friend.friendCode)
                    // Example payload: friend code AB12 gives {"code":"AB12","time":10}, sent
                    // under the event name "friendlocation".
                    jsonObject.put("time", 10)
                    MyApplication.instance!!.socketRepository!!.transmitSocketData(
                        "friendlocation",
                        jsonObject.toString()
                    )
                    Log.e("friendlocation", "onBindViewHolder: friend location send:  $jsonObject")
                    MyApplication.instance!!.selectedUserCode = friend.friendCode
                    MyApplication.liveLocationFragment!!.fetchBuddyLocation()
                } else {
                    Toast.makeText(
                        friendListAdapter.context,
                        friendListAdapter.context.resources.getString(
                            R.string.you_can_not_see_location_because_location_share_is_off
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
