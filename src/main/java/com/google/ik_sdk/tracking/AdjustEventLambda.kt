/*
 * A lazy log message: the label trackingAdjustEvent followed by the event's string form, built
 * only when invoked.
 */
package com.google.ik_sdk.tracking

import com.adjust.sdk.AdjustEvent

internal class AdjustEventLambda(
    private val event: AdjustEvent
) : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String {
        return "trackingAdjustEvent:$event"
    }
}
