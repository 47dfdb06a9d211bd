/*
 * Runs when a friend entry is acted on. If that friend shares location, it sends a friendlocation
 * socket request, records the friend on the application object and opens the live tracking screen;
 * otherwise it only shows a toast.
 */
package app.friends

import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.activity.LiveLocationTrackingActivity
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy
import org.json.JSONObject

class FriendTrackingAction(private val fragment: FriendListFragment, private val friend: FetchBuddy) : () -> Unit {

    override fun invoke() {
        if (friend.isTracking) {
            // The request carries the friend's code and a fixed time value of 10.
            val json = JSONObject()
            json.put("code", friend.friendCode)
            json.put("time", 10)
            MyApplication.instance!!.socketRepository!!.transmitSocketData(
                "friendlocation", json.toString())
            Log.e(
                "friendlocation",
                "onBindViewHolder: friend location send:  $json")
            // Both fields are set on the application object before the activity is started.
            MyApplication.instance!!.selectedUserCode = friend.friendCode
            MyApplication.instance!!.fromNavigation = true
            val intent = Intent(fragment.context, LiveLocationTrackingActivity::class.java)
            // context!! throws if the fragment is detached when this is invoked.
            fragment.context!!.startActivity(intent)
        } else Toast.makeText(
            fragment.context,
            fragment.context!!.getString(R.string.you_can_not_see_location_because_location_share_is_off),
            Toast.LENGTH_SHORT
        ).show()
    }

}
