/*
 * After ActivityTracker.waitForActivity returns, sends one tracking event that records whether
 * notification permission is granted, as status yes or no.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.ActivityTracker
import com.google.ik_sdk.core.TrackEventNames
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.utils.IKUtils

class NotificationPermissionReporter(private val context: IKSdkApplication) {

    suspend fun report() {
        ActivityTracker.waitForActivity(context)

        // A failure inside the tracking call is swallowed here, so it does not reach the caller.
        runCatching {
            AdEvents.trackEvent(
                TrackEventNames.getEventName(),
                "action" to "post_notify_pms",
                "status" to if (IKUtils.isNotificationPermissionGranted(context)) "yes" else "no"
            )
        }
    }
}
