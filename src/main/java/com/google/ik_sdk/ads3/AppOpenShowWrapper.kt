/*
 * Turns show events for an app-open ad into calls on a caller's listener, plus tracking and debug
 * logging tagged with the screen id. ShowAppOpenAdAction builds one of these per show attempt and
 * also reports its own refusals through it. As a result, a refusal reaches the listener, the
 * analytics event and the log the same way as a failure of the ad itself.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.ads.ShowOpenAdListener
import com.google.ik_sdk.listener.AdMarker
import com.google.ik_sdk.listener.AdShowListener
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AppOpenShowWrapper(
    private val listener: AdMarker?,
    private val controller: IKSdkController,
    private val screenId: String
) : AdShowListener {

    /**
     * The listener must be a ShowOpenAdListener or null, since any other AdMarker makes this cast
     * throw; when it is null, the callback is skipped but tracking and logging still run.
     */
    override fun onAdShowFail(error: IKAdError) {
        (listener as ShowOpenAdListener?)?.onFailure(error)
        // Recorded as the "show_failed" event of the "open" format, with the error code turned
        // into a string and the message added as a second parameter.
        AdEvents.trackAdShow(
            "open",
            "show_failed",
            screenId,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        controller.showLogD("showAppOpenAd_2") { "screen=$screenId onAdShowFail" }
    }

    override fun onAdProgress(progress: Int) {
        (listener as ShowOpenAdListener?)?.onShowFailure(progress, "open")
        controller.showLogD("showAppOpenAd_2") { "screen=$screenId onAdProgress" }
    }

    override fun onAdDismiss() {
        (listener as ShowOpenAdListener?)?.onShowSuccess()
        controller.showLogD("showAppOpenAd_2") { "screen=$screenId onAdDismiss" }
    }

    /**
     * Only writes a log line; it does not suspend any further and does not read showPriority.
     */
    override suspend fun awaitAdResult(showPriority: Int) {
        controller.showLogD("showAppOpenAd_2") { "screen=$screenId awaitAdResult" }
    }
}
