/*
 * Receives socket events for one of three screens and casts target to the type the action implies:
 * 0 expects GroupChatRoomActivity, 1 MessagingActivity, and any other value LiveLocationFragment.
 * Each case posts a DispatchRunnable to the UI thread with a fixed code (19, 21 or 22), the raw
 * args and the target.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.util.Log
import app.dispatch2.DispatchRunnable
import app.friends.LiveLocationFragment
import socket.SocketClient

/**
 * Unified SocketListener for different activities/fragments.
 * The first DispatchRunnable argument selects the task it runs.
 */
class SocketEventListener(
    val target: Any,
    val action: Int
) : SocketClient.SocketListener {
    
    override fun call(vararg args: Any?) {
        when (action) {
            // GroupChatRoomActivity
            0 -> {
                val activity = target as GroupChatRoomActivity
                Log.e("group-chat-message", "fetchReceivedMessage: call")
                activity.runOnUiThread(DispatchRunnable(19, args, activity))
            }
            
            // MessagingActivity
            1 -> {
                val activity = target as MessagingActivity
                activity.runOnUiThread(DispatchRunnable(21, args, activity))
            }
            
            // LiveLocationFragment
            else -> {
                // Each cast throws ClassCastException when target does not match the action.
                // requireActivity below also throws if the fragment is detached, and the log line
                // reads args[0].
                val fragment = target as LiveLocationFragment
                Log.e("RetrofitResponce", "==> ==>" + args[0])
                fragment.requireActivity().runOnUiThread(DispatchRunnable(22, args, fragment))
            }
        }
    }
}
