/*
 * Relays an ad's show events to the widget core and the publisher's listener. Click, reloaded,
 * show-fail and showed callbacks each launch a coroutine in the core's uiScope, and reload
 * failures are dropped.
 */
package com.dortalor.android.sdk.widgets

import app.ads.AdClickListener
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LoadAdListener5(
    val core: IKWidgetAdViewCore,
    val dto: IKSdkProdWidgetDetailDto,
    val listener: AdClickListener,
    val placement: String,
) : AdShowListener2 {
    override fun onAdClick() {
        // The fresh SupervisorJob takes the place of uiScope's own job as parent, so these
        // coroutines are not its children.
        core.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            this.loadAdListener6OnAdClick(listener)
        }
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd) {
        core.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            this.loadAdListener6OnAdReloaded(core, adData)
        }
    }

    override fun onAdReloadFail(error: IKAdError) {
        // Reload failures are ignored.
    }

    override fun onAdShowFail(error: IKAdError) {
        core.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            this.loadAdListener6OnAdShowFail(listener, error)
        }
        // Tracking runs at once on the calling thread, so it may be logged before the listener
        // hears.
        AdEvents.trackAdShow(
            "banner_inline",
            "show_failed",
            placement,
            "error_code" to error.code.toString(),
            "message" to error.message,
        )
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        // Unlike the other callbacks, no Main dispatcher is added, so uiScope's own dispatcher is
        // used.
        core.uiScope.launch(SupervisorJob()) {
            this.loadAdListener6OnAdShowed(
                core,
                adData,
                listener
            )
        }
        // autoReload does not wait for the launched coroutine, so it may start before the shimmer
        // hides.
        core.autoReload(dto)
    }

}

/** Under the name the widget's backup load (LoadAdCoreB1Block) uses. */
internal typealias BannerInlineShowListener = LoadAdListener5
