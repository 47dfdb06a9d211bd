/*
 * Reacts to taps on group members. A click can end the current socket connection, then emits a
 * "friendlocation" request with the member's code. It then swaps in a fresh MemberLocationListener
 * so that socket events carry that member. A removal only forwards to the activity's confirm
 * dialog.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import adapter.MemberActionListener
import android.util.Log
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import com.alteno.gpstracker.phonetracker.phonelocation.model.ParticipantModel
import com.google.firebase.appcheck.internal.RetrofitLog
import org.json.JSONException
import org.json.JSONObject

class GroupMemberActionListener(private val activity: GroupDetailsActivity) :
    MemberActionListener {
    /**
     * Holds the listener from the previous click so it can be detached with off before the next
     * one is attached; null until the first click.
     */
    private var memberLocationListener: MemberLocationListener? = null

    override fun onMemberClickListener(member: ParticipantModel, position: Int) {
        Log.e("RetrofitResponce", "oldPosition: $position")
        val groupDetailsActivity = activity

        // Position -1 keeps the current socket connection, and any other position terminates it
        // before the new request is sent.
        if (position != -1) {
            MyApplication.getInstance()!!.socketRepository!!.terminateSocketConnection(activity)
        }
        // Set on every click, whatever the position.
        groupDetailsActivity.firstTime = true

        // Payload carries the member code and a fixed time of 10. A JSONException from put is
        // logged, and the listener is still attached.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("code", member.memberCode)
            jsonObject.put("time", 10)
            Log.e("RetrofitResponce", "onBindViewHolder: $jsonObject")
            MyApplication.getInstance()!!.socketRepository!!.transmitSocketData(
                "friendlocation",
                jsonObject.toString()
            )
        } catch (e: JSONException) {
            RetrofitLog.logError(e, StringBuilder("onBindViewHolder: "), "RetrofitResponce")
        }
        // The listener is attached after the request is emitted. A null mSocket attaches nothing,
        // and each click replaces the previous "friendlocation" listener.
        val socket = MyApplication.getInstance()!!.socketRepository!!.mSocket
        memberLocationListener?.let { socket?.off("friendlocation", it) }
        val listener = MemberLocationListener(groupDetailsActivity, member)
        memberLocationListener = listener
        // Without the earlier off call, handlers from earlier clicks would stay registered and
        // fire alongside this one.
        socket?.on(
            "friendlocation",
            listener
        )
    }

    override fun onMemberRemove(member: ParticipantModel, circleCode: String, position: Int) {
        activity.confirmDeleteDialog(member.memberCode, circleCode, position)
    }
}
