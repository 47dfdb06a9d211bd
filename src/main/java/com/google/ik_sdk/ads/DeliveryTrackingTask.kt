package com.google.ik_sdk.ads

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

/**
 * One network change seen by the claim-ad observer: a reconnection signals [channel] (which brings
 * up the claim ad), at most once every ten seconds, [lastChangeTime] holding the last signal's time.
 */
internal suspend fun DeliveryTrackingTask(connected: Boolean, lastChangeTime: Ref.LongRef, channel: Channel<Boolean>) {
    if (!connected) return
    val now = System.currentTimeMillis()
    if (now - lastChangeTime.element < 10_000L) return
    lastChangeTime.element = now
    channel.send(true)
}
