package chat

/** Binds a chat screen's [ChatMessageCallback] for its message loads and sends. */
class MessageSyncHandler(val callback: ChatMessageCallback)
