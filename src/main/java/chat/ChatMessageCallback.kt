package chat

import com.alteno.gpstracker.phonetracker.phonelocation.model.ConversationModel

/** What a chat screen is told when loading or sending messages ends. */
interface ChatMessageCallback {
    fun handleGetMessagesSuccess(data: ConversationModel?)
    fun handleGetMessagesFailure(error: String?)
    fun handleSendMessageSuccess()
    fun handleSendMessageFailure(error: String?)
}
