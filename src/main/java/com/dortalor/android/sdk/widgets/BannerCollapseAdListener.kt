/*
 * Relays show events of a collapsible banner to an IkmWidgetAdView and an SdkAdListener. A shown
 * or reloaded ad is bound into the view's SPACE_BANNER_COLLAPSE space on the view's uiScope. A
 * failed show starts one fallback load of the same placement and logs a tracking event; the
 * failure is not passed to the listener.
 */
package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.Dispatchers

internal class BannerCollapseAdListener(
    private val view: IkmWidgetAdView,
    private val listener: SdkAdListener,
    private val placement: String,
) : AdShowListener2 {

    /**
     * Binding comes before listener.onAdShowed in the same coroutine, so the caller is told only
     * after the ad is in the view.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        view.uiScope.launchWithSupervisorJob {
            with(view) { adData.bindToAdView(SPACE_BANNER_COLLAPSE ) }
            listener.onAdShowed()
        }
    }

    /**
     * The listener is handed on to the fallback load instead of hearing of the failure; the event
     * records the error code as text and its message.
     */
    override fun onAdShowFail(error: IKAdError) {
        view.loadAd(placement, IKAdFormat.BANNER_COLLAPSE, listener)
        AdEvents.trackAdShow(
            "banner_collapse",
            "show_failed",
            placement,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd) {
        view.uiScope.launchWithSupervisorJob(Dispatchers.Main) {
            with(view) {
                // The current ad is unbound first, so the reloaded one takes its place in the
                // space.
                unbindView()
                adData.bindToAdView(SPACE_BANNER_COLLAPSE)
            }
        }
    }

    override fun onAdReloadFail(error: IKAdError) {}

    override fun onAdClick() {
        view.uiScope.launchWithSupervisorJob(Dispatchers.Main) { listener.onAdClick() }
    }
}

/** The widget space a collapsible banner is bound in: the format it shows as. */
internal const val SPACE_BANNER_COLLAPSE = "banner_collapse"

/** Loads [screen] once more as [format] after a failed show (see [loadFallbackAd]). */
internal fun IkmWidgetAdView.loadAd(screen: String, format: IKAdFormat, listener: SdkAdListener) =
    loadFallbackAd(screen, format, listener)
