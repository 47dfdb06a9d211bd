/*
 * Forwards each "friendlocation" socket event to the activity's intiMapData on the UI thread,
 * along with the member this listener was created for.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import com.alteno.gpstracker.phonetracker.phonelocation.model.ParticipantModel
import socket.SocketClient

class MemberLocationListener(private val activity: GroupDetailsActivity, private val member: ParticipantModel) :
    SocketClient.SocketListener {
    override fun call(vararg args: Any) {
        Log.e("RetrofitResponce", "==> ==>" + args[0])

        activity.runOnUiThread { activity.intiMapData(args, member) }
    }
}
