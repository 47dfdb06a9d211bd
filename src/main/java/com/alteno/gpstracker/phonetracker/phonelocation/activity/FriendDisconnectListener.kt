/*
 * Adapts BuddyDisconnectListener so that a disconnect event passes the friend and its position
 * unchanged to FriendsListActivity.updateConnectDisconnectButton.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import com.alteno.gpstracker.phonetracker.phonelocation.adapter.BuddyDisconnectListener
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy

class FriendDisconnectListener(val activity: FriendsListActivity) : BuddyDisconnectListener {

    override fun OnDisconnected(friend: FetchBuddy, position: Int) {
        activity.updateConnectDisconnectButton(friend, position)
    }

}
