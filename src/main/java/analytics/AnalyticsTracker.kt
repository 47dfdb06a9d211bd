package analytics

import com.google.ik_sdk.tracking.AdEvents

/** The app's event tracking: each event, with its (key, value) pairs, goes to the SDK's analytics. */
class AnalyticsTracker {

    fun sendTracking(eventName: String, vararg params: Pair<String, String>) = Companion.sendTracking(eventName, *params)

    companion object {
        fun sendTracking(eventName: String, vararg params: Pair<String, String>) {
            AdEvents.trackEvent(eventName, *params)
        }
    }
}
