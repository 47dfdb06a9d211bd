/*
 * Marks the first ad as shown by notifying the callback, cancelling the timeout job in timeoutRef
 * and sending an app_start_track "showed" event timed from startTime.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import app.ads.AdsListener

/**
 * Tracks first ad shown event after app start
 */
suspend fun FirstAdShownTracker(
    adCallback: AdsListener?,
    timeoutRef: Ref.ObjectRef<Job?>,
    startTime: Long,
    adIndex: Int,
    source: String
) {
    adCallback?.onAdsShowed()
    // Cancelling the job here stops the timeout from firing after the ad has already shown.
    timeoutRef.element?.cancel()
    IKSdkController.trackAdEvent(
        "app_start_track",
        IKSdkController.logAdEvent("First Ads showed", startTime),
        adIndex,
        "showed",
        source,
        null
    )
}
