/*
 * Carries one group chat message and its sender; all-default fields give it a no-argument
 * constructor.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

import androidx.annotation.Keep

@Keep
data class GroupConversationModel(
    val groupCode: String = "",
    val message: String = "",
    val senderCode: String = "",
    val senderName: String = ""
)
