/*
 * Records who sent a message to whom, with its created and updated times as strings.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

import androidx.annotation.Keep

@Keep
data class MessageRecord(
    val senderCode: String,
    val receiverCode: String,
    val createdAt: String,
    val updatedAt: String,
)
