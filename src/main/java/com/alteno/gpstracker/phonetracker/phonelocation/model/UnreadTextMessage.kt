/*
 * Pairs a sender code with a running count of unread messages.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

data class UnreadTextMessage(
    var totalUnread: Int,
    val senderCode: String,
)
