/*
 * Callback for a tap on a buddy row, given that buddy's friend code and list position.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.adapter

interface ConnectionClickListener {
    fun onClickListener(friendCode: String, position: Int)
}
