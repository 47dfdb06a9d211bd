/*
 * Moves socket events onto MainActivity's UI thread with the raw args. Action 0 runs
 * FriendStatusUpdateTask with 1, action 1 runs it with 0, and any other action runs
 * RunnableDispatcher with 13.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import app.dispatch2.RunnableDispatcher
import socket.SocketClient

/**
 * Unified SocketListener for MainActivity socket events
 */
class MainSocketListener(
    val activity: MainActivity,
    val action: Int
) : SocketClient.SocketListener {
    
    override fun call(vararg args: Any?) {
        when (action) {
            0 -> activity.runOnUiThread(FriendStatusUpdateTask(args, activity, 1))
            
            1 -> activity.runOnUiThread(FriendStatusUpdateTask(args, activity, 0))
            
            else -> activity.runOnUiThread(RunnableDispatcher(args, 13))
        }
    }
}
