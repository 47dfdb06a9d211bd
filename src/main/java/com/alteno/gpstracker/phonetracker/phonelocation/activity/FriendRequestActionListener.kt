/*
 * Forwards the adapter's accept and reject taps on a friend request to
 * ReceivedFriendRequestsActivity's acceptRequest and rejectRequest, passing the row position along
 * unchanged.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import com.alteno.gpstracker.phonetracker.phonelocation.adapter.FriendRequestListener
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy

class FriendRequestActionListener(private val activity: ReceivedFriendRequestsActivity) : FriendRequestListener {
    override fun onRejectListener(friendCode: String, position: Int) {
        activity.rejectRequest(friendCode, position)
    }

    override fun onAcceptListener(friend: FetchBuddy, position: Int) {
        activity.acceptRequest(friend, position)
    }
}
