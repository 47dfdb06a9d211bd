/*
 * Extension helpers let any object log a message tagged with its class name through j_2.d, or pass
 * severity, type, message and an optional exception to EventLogger.logEvent.
 */
package aps.ads.support

import analytics.EventLogger
import com.amazon.aps.ads.j_2
import com.amazon.aps.shared.analytics.APSEventSeverity
import com.amazon.aps.shared.analytics.APSEventType

fun Any.d(message: String) {
    j_2.d(this.TAG, message)
}

fun Any.e(message: String) {
    j_2.d(this.TAG, message)
}

/**
 * Uses the receiver's runtime class, so a subclass instance is tagged with the subclass name.
 */
val Any.TAG: String
    get() = this::class.java.simpleName

fun Any.i(message: String) {
    j_2.d(this.TAG, message)
}

fun Any.logEvent(eventSeverity: APSEventSeverity?, type: APSEventType?, message: String?, e: Exception?) {
    EventLogger.logEvent(eventSeverity, type, message, e)
}

fun Any.remoteLog(eventSeverity: APSEventSeverity?, type: APSEventType?, message: String?, e: Exception?) {
    EventLogger.logEvent(eventSeverity, type, message, e)
}

fun Any.logEvent(eventSeverity: APSEventSeverity?, type: APSEventType?, message: String?) {
    EventLogger.logEvent(eventSeverity, type, message)
}
