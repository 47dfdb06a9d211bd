/*
 * Callback asked to delete a buddy, given the whole FetchBuddy and its list position.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy

interface DeleteBuddyListener {
    fun onDeleteFriend(buddy: FetchBuddy, position: Int)
}
