/*
 * Callback for a tap on a buddy row, given the buddy and its position in the list.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

import com.alteno.gpstracker.phonetracker.phonelocation.model.FetchBuddy

interface ItemClickListener {
    fun onItemClick(buddy: FetchBuddy, position: Int)
}
