/*
 * Callbacks for a friend request row: accepting passes the whole buddy, rejecting passes only a
 * code, and both give the position.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy

interface FriendRequestListener {
    fun onAcceptListener(buddy: FetchBuddy, position: Int)
    fun onRejectListener(code: String, position: Int)
}
