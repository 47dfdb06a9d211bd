/*
 * Shows one widget ad for a screen: it loads that screen's config on the IO dispatcher, stops with
 * an error to the listener when the view is gone or the config is missing or disabled, then hands
 * off by the config's adFormat to the matching banner, inline, collapse or native controller.
 * Before the hand-off, each format branch except NATIVE shows a shimmer, records mCurrentAdFormat
 * and tracks a "pre_show" event.
 */
package com.dortalor.android.sdk.widgets

import android.view.View
import com.google.ik_sdk.banner.BannerCollapseAd
import com.google.ik_sdk.banner.BannerController
import com.google.ik_sdk.banner.BannerInlineController
import com.google.ik_sdk.nativead.NativeAdController
import com.google.ik_sdk.tracking.AdEvents
import com.google.ik_sdk.nativead.showNativeAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.pub.IKNativeTemplate
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun IkmWidgetAdView.showAdFlow(
    listener: SdkAdListener,
    screen: String
) {
    // Only GONE is rejected, so an INVISIBLE view still goes on to load and show.
    if (visibility == View.GONE) {
        IKWidgetAdViewCore.showLog("loadAd", ShowFailViewGroupNotVisibleLog(screen))
        listener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
        return
    }

    // Awaiting right away suspends the caller until the config is read off the main thread;
    // nothing else runs in parallel.
    val result = uiScope.async(Dispatchers.IO) {
        loadConfigDto(screen)
    }.await()

    if (result == null) {
        IKWidgetAdViewCore.showLog("loadAd", ShowFailNoScreenIdAdLog(screen))
        listener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        return
    }
    // Comparing with true makes a null enable count as disabled, the same as false.
    if (result.enable != true) {
        IKWidgetAdViewCore.showLog("loadAd", ShowFailDisableShowLog(screen))
        listener.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        return
    }

    // Clears any earlier ad so the new one doesn't stack on top of it.
    adViewLayout?.removeAllViews()
    IKWidgetAdViewCore.showLog("loadAd", ShowStartLog(screen, result))

    when (result.adFormat) {
        IKAdFormat.BANNER.value -> {
            showShimmer(IKAdFormat.BANNER)
            mCurrentAdFormat = "banner"
            AdEvents.trackAdShow("banner", "pre_show", screen)
            BannerController.showBanner(
                screenId = screen,
                container = this,
                currentData = result,
                adCallback = bannerShowCallback(result, listener, screen),
                isCache = true
            )
        }
        // MREC shares the inline path, so it gets the BANNER_INLINE shimmer and is recorded as
        // "banner_inline".
        IKAdFormat.BANNER_INLINE.value, IKAdFormat.MREC.value -> {
            showShimmer(IKAdFormat.BANNER_INLINE)
            mCurrentAdFormat = "banner_inline"
            AdEvents.trackAdShow("banner_inline", "pre_show", screen)
            BannerInlineController.requestBannerAd(
                screen,
                this,
                result,
                bannerInlineShowCallback(result, listener, screen)
            )
        }
        IKAdFormat.BANNER_COLLAPSE.value -> {
            showShimmer(IKAdFormat.BANNER_COLLAPSE)
            mCurrentAdFormat = "banner_collapse"
            AdEvents.trackAdShow("banner_collapse", "pre_show", screen)
            BannerCollapseAd.showCollapse(
                screen,
                this,
                result,
                collapseShowCallback(listener, screen)
            )
        }
        // The shimmer, format and tracking steps the other branches do here are left to
        // showNativeNormal.
        IKAdFormat.NATIVE.value -> {
            showNativeNormal(screen, listener, result)
        }
        IKAdFormat.NATIVE_BANNER.value -> {
            showShimmer(IKAdFormat.NATIVE_BANNER)
            mCurrentAdFormat = "native_banner"
            // Tracking uses "native" although mCurrentAdFormat holds "native_banner".
            AdEvents.trackAdShow("native", "pre_show", screen)
            nativeTemplate = IKNativeTemplate.BANNER_LAYOUT
            // Falls back to tempAdLayout when mAdLayout is null; if both are null, it reports
            // VIEW_GROUP_NULL and doesn't show.
            val currentNativeView = mAdLayout ?: tempAdLayout
            if (currentNativeView == null) {
                val error = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                AdEvents.trackAdShow(
                    "native",
                    "show_failed",
                    screen,
                    "error_code" to error.code.toString(),
                    "message" to error.message
                )
                listener.onAdShowFail(error)
                return
            }
            // Keeps the chosen layout so later shows find it in mAdLayout.
            mAdLayout = currentNativeView
            NativeAdController.showNativeAd(
                screenId = screen,
                container = this,
                adLayout = currentNativeView,
                item = result,
                adCallback = nativeBannerShowCallback(result, listener, screen)
            )
        }
    }
}
