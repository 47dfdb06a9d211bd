/*
 * Reports a failed first-ad show in a fixed order. It notifies the listener, cancels whatever job
 * the shared ref holds, and then tracks an "app_start_track" event with status "show_failed".
 * invoke delegates to run, so the object can be called like a function.
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.ads.AdsListener
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class FirstAdShowFailHandler(
    private val listener: AdsListener?,
    private val error: IKAdError,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val startTime: Long,
) {
    suspend fun run() {
        listener?.onAdsShowFail(error)
        jobRef.element?.cancel()
        // The value returned by logAdEvent is sent as the tracked time field, with request number
        // 0 and an empty network.
        val logName = IKSdkController.logAdEvent("First Ads fail", startTime)
        IKSdkController.trackAdEvent(
            type = "app_start_track",
            time = logName,
            requestNumber = 0,
            adStatus = "show_failed",
            adNetwork = "",
            error = error,
        )
    }

    /** The handler as the splash flow's fail path (SplashAdFailHandler) runs it. */
    suspend operator fun invoke() = run()
}
