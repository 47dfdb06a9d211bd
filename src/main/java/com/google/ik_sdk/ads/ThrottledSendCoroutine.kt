/*
 * Sends true to the channel only when online and at least 30000 ms have passed since the last
 * send. Offline updates are always dropped.
 */
package com.google.ik_sdk.ads

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel

internal suspend fun throttledSendCoroutine(
    isOnline: Boolean,
    lastSentTime: Ref.LongRef,
    sendChannel: SendChannel<Boolean>
) {
    val currentTimeMillis = System.currentTimeMillis()
    val online = isOnline
    // Only forward "online" at most once every 30 seconds.
    if (online && currentTimeMillis - lastSentTime.element >= 30000L) {
        // For example, if the last send was at 10000 ms, a call at 39999 is dropped and a call at
        // 40000 is sent.
        lastSentTime.element = currentTimeMillis
        sendChannel.send(online)
    }
}
