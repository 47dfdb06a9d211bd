/*
 * Callback contract reporting which buddy was disconnected and its list position.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy

interface BuddyDisconnectListener {
    fun OnDisconnected(buddy: FetchBuddy,position: Int)
}
