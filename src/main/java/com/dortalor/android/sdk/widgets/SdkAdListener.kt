/*
 * Forwards an ad's show, click and show-fail callbacks to the widget's own adClickListener,
 * updating the widget's isShowing and isLoading flags first and tracking and logging each result
 * under the screen name.
 */
package com.dortalor.android.sdk.widgets

import app.ads.AdClickListener
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SdkAdListener(
    private val view: IkmWidgetAdView,
    private val screen: String
) : AdClickListener {

    override fun onAdShowed() {
        // A shown ad ends loading and marks the widget as showing.
        view.isShowing = true
        view.isLoading = false
        // Passing a new SupervisorJob makes it the parent of this coroutine, so cancelling
        // uiScope's job doesn't cancel the forwarded callback.
        view.uiScope.launch(SupervisorJob()) {
            view.adClickListener?.onAdShowed()
        }
        AdEvents.trackAdShow("widget", "showed", screen)
        IKWidgetAdViewCore.showLog("loadAd") { "screen = $screen, showed" }
    }

    override fun onAdClick() {
        // Unlike the show callbacks, the click is forwarded at once on the calling thread.
        view.adClickListener?.onAdClick()
        IKWidgetAdViewCore.showLog("loadAd") { "screen = $screen, onAdClick" }
    }

    override fun onAdShowFail(error: IKAdError) {
        // During a recall, isShowing is left as it was, so a failed reload doesn't clear an ad
        // already on screen.
        if (!view.isRecall()) {
            view.isShowing = false
        }
        view.isLoading = false
        // Dispatchers.Main makes sure the listener's fail callback runs on the main thread.
        view.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            view.adClickListener?.onAdShowFail(error)
        }
        AdEvents.trackAdShow(
            "widget",
            "show_failed",
            screen,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        IKWidgetAdViewCore.showLog("loadAd") { "screen = $screen, show fail: $error" }
    }
}

/** The widget's listener under the name of the older load's fragments (LoadAdCore*). */
internal typealias LoadAdCoreSdkAdListener = SdkAdListener

/** The listener of the widget's display show (showWithDisplayAdViewCore's sdkAdListener), and its show callback. */
typealias IKWidgetAdViewCoreShowWithDisplayAdViewCore2SdkAdListener1 = AdClickListener
internal typealias ShowWithDisplayListener = IKWidgetAdViewCoreShowWithDisplayAdViewCore2Listener
