package com.alteno.gpstracker.phonetracker.phonelocation.model

import androidx.annotation.Keep

/** One-to-one chat history, as `getChatHistory` returns it (`chatHistory[]`). */
@Keep
data class ConversationModel(val chatHistory: List<TextMessageModel> = emptyList())
