/*
 * Callbacks from a buddy row: navigate to a friend, handle tracking with the tapped button passed
 * along, or delete by friend code.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import android.widget.Button
import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy

interface BuddyActionListener {
    fun onNavigate(friend: FetchBuddy, position: Int)
    fun onMyTracking(friend: FetchBuddy, position: Int, button: Button)
    fun onDeleteFriend(friendCode: String, position: Int)
}
