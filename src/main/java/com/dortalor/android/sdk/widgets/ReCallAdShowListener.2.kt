/*
 * Relays show callbacks for a recalled collapsible banner to a ReCallSdkAdListener and the widget
 * core, launching each UI step in a coroutine on core.uiScope. Unlike the auto reload helpers, it
 * never schedules another reload.
 */
package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CollapseShowListener(
    private val core: IKWidgetAdViewCore,
    private val listener: ReCallSdkAdListener
) : AdShowListener2 {

    // <editor-fold desc="Public">
    override fun onAdClick() {
        core.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            listener.onAdClick()
        }
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd) {
        core.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            core.setCcAdView(adData)
        }
    }

    /**
     * Reload failures are ignored: the view keeps its current ad and the listener is not told.
     */
    override fun onAdReloadFail(error: IKAdError) {

    }

    /**
     * The tracking call runs right away on the caller's thread, not inside the launched coroutine,
     * so it may fire before the listener hears of the failure.
     */
    override fun onAdShowFail(error: IKAdError) {
        core.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            listener.onAdShowFail(error)
        }
        // track ad show fail
        AdEvents.trackAdShow(
            "banner_collapse",
            "show_failed",
            core.screenName,
            Pair("recall_ad", "yes"),
            Pair(
                "error_code",
                error.code.toString()
            ),
            Pair(
                "message",
                error.message
            )
        )
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        core.uiScope.launch(SupervisorJob()) {
            core.hideShimmer()
            core.setCcAdView(adData)
            listener.onAdShowed()
        }
    }

    // </editor-fold>
}
