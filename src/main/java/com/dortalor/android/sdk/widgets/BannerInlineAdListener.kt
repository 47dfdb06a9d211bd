package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.core.launchSupervised
import com.google.ik_sdk.core.launchSupervisedOn
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.Dispatchers

/**
 * Inline variant: a show failure starts a fallback load instead of reporting the error to the
 * listener.
 */
class BannerInlineAdListener(
    private val view: IkmWidgetAdView,
    private val dto: IKSdkProdWidgetDetailDto,
    private val listener: SdkAdListener,
    private val placement: String
) : AdShowListener2 {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        // The view must be an IKWidgetAdViewCore, or the cast inside throws ClassCastException.
        view.uiScope.launchSupervised {
            view.hideShimmer()
            (view as IKWidgetAdViewCore).ccAdView = adData
            listener.onAdShowed()
        }
        IKWidgetAdViewCore.autoReload(view, dto)
    }

    override fun onAdShowFail(error: IKAdError) {
        // No error reaches the listener here; the fallback load is handed the same listener.
        view.loadFallbackAd(
            placement = placement,
            format = IKAdFormat.BANNER_INLINE,
            listener = listener
        )
        AdEvents.trackAdShow(
            "banner_inline",
            "show_failed",
            placement,
            *arrayOf(
                "error_code" to error.code.toString(),
                "message" to error.message
            )
        )
    }

    /**
     * Swaps the stored ad without hiding the shimmer or notifying the listener.
     */
    override fun onAdReloaded(adData: IKSdkBaseLoadedAd) {
        view.uiScope.launchSupervisedOn(Dispatchers.Main) {
            (view as IKWidgetAdViewCore).ccAdView = adData
        }
    }

    override fun onAdReloadFail(error: IKAdError) = Unit

    override fun onAdClick() {
        view.uiScope.launchSupervisedOn(Dispatchers.Main) {
            listener.onAdClick()
        }
    }
}
