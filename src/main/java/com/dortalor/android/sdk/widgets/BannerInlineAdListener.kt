/*
 * Handles an inline banner's callbacks much like the plain banner listener, except that a failed
 * show starts one fallback load through loadFallbackAd instead of reporting the error. The
 * fallback reads the placement's config on Dispatchers.IO. It then asks BannerCollapseAd or
 * BannerInlineController to show the ad with a FallbackAdListener, whose own failure ends the
 * chain as no data. Callbacks hand their work to coroutines on the view's uiScope, so listener
 * calls come after the callback returns.
 */
package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.banner.BannerCollapseAd
import com.google.ik_sdk.banner.BannerInlineController
import com.google.ik_sdk.core.launchSupervised
import com.google.ik_sdk.core.launchSupervisedOn
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerInlineAdListener(
    private val view: IkmWidgetAdView,
    private val dto: IKSdkProdWidgetDetailDto,
    private val listener: SdkAdListener,
    private val placement: String
) : AdShowListener2 {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        view.uiScope.launchSupervised {
            // The shimmer is hidden before the ad is stored and the listener told, and the cast
            // below needs the view to be an IKWidgetAdViewCore.
            view.hideShimmer()
            (view as IKWidgetAdViewCore).ccAdView = adData
            listener.onAdShowed()
        }
        IKWidgetAdViewCore.autoReload(view, dto)
    }

    override fun onAdShowFail(error: IKAdError) {
        // The listener hears no show failure at this point. It hears one only if the fallback
        // finds no config or also fails to show.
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

/**
 * Loads [placement] once more as [format] after a failed show, with its config read again. This
 * load is not retried: when it shows nothing, [listener] hears NO_DATA_TO_LOAD_AD.
 */
internal fun IkmWidgetAdView.loadFallbackAd(placement: String, format: IKAdFormat, listener: SdkAdListener) {
    val view = this
    uiScope.launchSupervised {
        // The config is read again off the main thread, and a null result means the placement has
        // nothing to show.
        val dto = withContext(Dispatchers.IO) { loadConfigDto(placement) }
        if (dto == null) {
            NoDataShowFailBlock(listener)()
            return@launchSupervised
        }
        val callback = FallbackAdListener(view, listener)
        // Any format other than BANNER_COLLAPSE, including the BANNER_INLINE sent by the inline
        // listener, goes to the inline controller.
        if (format == IKAdFormat.BANNER_COLLAPSE) {
            BannerCollapseAd.showCollapse(placement, view, dto, callback)
        } else {
            BannerInlineController.requestBannerAd(placement, view, dto, callback)
        }
    }
}

/** The fallback load's listener: the Fallback blocks, and a failure reported as no data. */
private class FallbackAdListener(
    private val view: IkmWidgetAdView,
    private val listener: SdkAdListener
) : AdShowListener2 {

    /**
     * Unlike the primary listeners, a fallback show does not start autoReload.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        view.uiScope.launchSupervised { FallbackShowedBlock(view, adData, listener).invoke(this) }
    }

    /**
     * Reports no data rather than loading again, so one failed show leads to at most one fallback
     * load.
     */
    override fun onAdShowFail(error: IKAdError) {
        view.uiScope.launchSupervisedOn(Dispatchers.Main) { NoDataShowFailBlock(listener)() }
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd) {
        view.uiScope.launchSupervisedOn(Dispatchers.Main) { FallbackReloadedBlock(view, adData).invoke(this) }
    }

    override fun onAdReloadFail(error: IKAdError) = Unit

    override fun onAdClick() {
        view.uiScope.launchSupervisedOn(Dispatchers.Main) { FallbackClickBlock(listener).invoke(this) }
    }
}
