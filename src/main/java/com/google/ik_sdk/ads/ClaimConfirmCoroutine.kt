/*
 * Suspending wrapper that sends analytics for the given activity through AnalyticsSender.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import com.google.ik_sdk.tracking.AnalyticsSender

suspend fun ClaimConfirmCoroutine(activity: Activity) {
    AnalyticsSender.send(activity)
}
