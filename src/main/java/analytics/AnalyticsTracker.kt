package analytics

import com.google.ik_sdk.tracking.AdEvents

/** The app's event tracking: each event, with its (key, value) pairs, goes to the SDK's analytics. */
class AnalyticsTracker {

    fun sendTracking(event: String, vararg params: Pair<String, String>) = Companion.sendTracking(event, *params)

    companion object {
        fun sendTracking(event: String, vararg params: Pair<String, String>) {
            AdEvents.trackEvent(event, *params)
        }
    }
}
