/*
 * Logs one push-display analytics event for a notification, tagged with its send id.
 */
package com.google.ik_sdk.push

import android.os.Bundle
import com.google.ik_sdk.tracking.AnalyticsSender
import com.google.ik_sdk.core.TrackEventNames as AdEventNames

class TrackNotificationSuspend(
    private val bundle: Bundle,
) {
    operator fun invoke() {
        runCatching {
            // Any exception from logging is swallowed. A missing or null notify_send_id is sent as
            // an empty string.
            AnalyticsSender.logEvent(
                AdEventNames.PUSH_DISPLAY,
                excludeAdjust = false,
                Pair("action", "track"),
                Pair("status", "normal"),
                Pair("notify_send_id", bundle.getString("notify_send_id", "") ?: ""),
            )
        }
    }
}
