/*
 * Records each show outcome on the widget core's isShowing and isLoading flags and forwards it to
 * core.adListener when one is set. Each outcome is also logged under "loadAdFS", and shows and
 * failures are tracked as "widget" events.
 */
package com.dortalor.android.sdk.widgets

import app.ads.AdClickListener
import com.google.ik_sdk.tracking.AdEvents
import com.google.ik_sdk.core.launchWithSupervisor
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class SdkAdListener(
    private val core: IKWidgetAdViewCore,
    private val adUnitId: String
) : AdClickListener {
    override fun onAdShowed() {
        core.isShowing = true
        core.isLoading = false
        core.uiScope.launchWithSupervisor {
            core.adListener?.onAdShowed()
        }
        AdEvents.trackAdShow(
            "widget",
            "showed",
            adUnitId
        )
        IKWidgetAdViewCore.log("loadAdFS") { "showed" }
    }

    /**
     * Forwarded directly, not through uiScope.
     */
    override fun onAdClick() {
        core.adListener?.onAdClick()
        IKWidgetAdViewCore.log("loadAdFS") { "onAdClick" }
    }

    override fun onAdShowFail(error: IKAdError) {
        // During a recall, isShowing keeps its earlier value after a failure, while isLoading is
        // cleared either way.
        if (!core.isRecall) {
            core.isShowing = false
        }
        core.isLoading = false
        core.adListener?.onAdShowFail(error)
        AdEvents.trackAdShow(
            "widget",
            "show_failed",
            adUnitId,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        IKWidgetAdViewCore.log("loadAdFS") { "showFail: $error" }
    }
}
