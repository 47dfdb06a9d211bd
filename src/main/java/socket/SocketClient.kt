package socket

import io.socket.emitter.Emitter

/** The app's Socket.IO event listeners, registered with `Socket.on(event, listener)`. */
object SocketClient {
    interface SocketListener : Emitter.Listener
}
