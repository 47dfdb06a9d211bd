/*
 * Forwards a chat list click, with the friend code and row position, to the chat fragment's
 * updateChatEntryTime.
 */
package app.friends

class ChatEntryClickListener(
    val fragment: app.friends.BuddyChatFragment,
) : com.alteno.gpstracker.phonetracker.phonelocation.adapter.ConnectionClickListener {
    override fun onClickListener(
        friendCode: String,
        position: Int,
    ) {
        fragment.updateChatEntryTime(friendCode, position)
    }
}
