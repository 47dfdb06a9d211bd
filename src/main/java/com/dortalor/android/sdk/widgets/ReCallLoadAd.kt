/*
 * Runs one reload-and-show of a widget ad. It first checks the premium gate and records a pre_show
 * event. It then builds one AdClickListener that sends click, failure and shown results back into
 * the widget core. On a Main coroutine it loads the ad config off the main thread and hands it to
 * the banner, inline, collapse or native controller based on the ad format. Each controller
 * receives a format-specific wrapper around that same listener, so every outcome updates
 * core.isLoading, core.isShown, the widget listener and the tracking events.
 */
package com.dortalor.android.sdk.widgets

import android.util.Log
import android.view.View
import app.ads.AdClickListener
import com.google.ik_sdk.banner.BannerCollapseAd
import com.google.ik_sdk.banner.BannerController
import com.google.ik_sdk.banner.BannerInlineController
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.nativead.NativeAdController
import com.google.ik_sdk.tracking.AdEvents
import com.google.ik_sdk.nativead.showNativeAd
import com.dortalor.android.sdk.widgets.ReCallAdShowListener as BannerShowListener
import com.dortalor.android.sdk.widgets.ReCallInlineAdShowListener as BannerInlineShowListener
import com.dortalor.android.sdk.widgets.ReCallAdEventListener as NativeShowListener
import com.dortalor.android.sdk.widgets.ReCallAdEventListener as NativeBannerShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** Reloads the widget's ad config and shows the ad for its configured format. */
internal suspend fun runReCallLoadAd(core: IKWidgetAdViewCore) {
    // The show continues only when isPremium() returns true; otherwise the widget listener gets
    // USER_PREMIUM right away and no event is tracked.
    if (!PremiumChecker.isPremium()) {
        core.log("reCallLoadAd") { "user premium" }
        core.listener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return
    }
    AdEvents.trackAdShow("widget", "pre_show", core.adId, "recall_ad" to "yes")

    object : AdClickListener {
        override fun onAdClick() {
            core.log("reCallLoadAd") { "onAdClick" }
            core.listener?.onAdClick()
            // Clicks go to both listeners, but failures and shows reach only the primary one.
            core.secondaryListener?.onAdClick()
        }

        override fun onAdShowFail(error: IKAdError) {
            core.log("reCallLoadAd") { "onAdShowFail error: $error" }
            // The loading flag is cleared before the listener call is posted to Main, so the
            // core's state is already updated when that callback runs.
            core.isLoading = false
            core.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
                core.listener?.onAdShowFail(error)
            }
            AdEvents.trackAdShow(
                "widget", "show_failed",
                core.adId, "recall_ad" to "yes", "error_code" to error.code.toString(), "message" to error.message,
            )
        }

        override fun onAdShowed() {
            Log.d("IkmWidgetAdView", "onAdShowed")
            // isShown is set here and nowhere else in this function, so only a successful show
            // marks the widget as shown.
            core.isShown = true
            core.isLoading = false
            core.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
                core.listener?.onAdShowed()
            }
            AdEvents.trackAdShow("widget", "showed", core.adId, "recall_ad" to "yes")
        }
    }.let { sdkListener ->
        core.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            // Visibility is checked before the config is fetched, so a GONE widget fails fast
            // without any config work.
            val adsItem = if (core.visibility == View.GONE) {
                sdkListener.onAdShowFail(
                    IKAdError(
                        IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE
                    )
                )
                return@launch
            } else {
                // reCallConfigDto runs on workScope and is awaited, which suspends the Main
                // coroutine without blocking it.
                core.workScope.async { reCallConfigDto(core) }.await()
            }
            // A null config means the widget has no ad configured for it, so NO_SCREEN_ID_AD is
            // reported.
            adsItem ?: return@launch sdkListener.onAdShowFail(
                IKAdError(
                    IKSdkErrorCode.NO_SCREEN_ID_AD
                )
            )

            // enable is compared to true, so both null and false fall through to DISABLE_SHOW.
            if (adsItem.enable == true) {
                if (adsItem.adFormat == IKAdFormat.BANNER.value) {
                    AdEvents.trackAdShow("banner", "pre_show", core.adId, "recall_ad" to "yes")
                    BannerController.showBanner(
                        core.adId,
                        core,
                        adsItem,
                        BannerShowListener(core, sdkListener, adsItem),
                        isShowImmediately = true
                    )
                } else if (adsItem.adFormat == IKAdFormat.BANNER_INLINE.value || adsItem.adFormat == IKAdFormat.MREC.value) {
                    AdEvents.trackAdShow("banner_inline", "pre_show", core.adId, "recall_ad" to "yes")
                    BannerInlineController.requestBannerAd(
                        core.adId, core, adsItem, BannerInlineShowListener(core, sdkListener, adsItem)
                    )
                } else if (adsItem.adFormat == IKAdFormat.BANNER_COLLAPSE.value) {
                    AdEvents.trackAdShow("banner_collapse", "pre_show", core.adId, "recall_ad" to "yes")
                    // prepare() is called just before showCollapse, and no other branch calls it.
                    PremiumChecker.prepare()
                    BannerCollapseAd.showCollapse(
                        core.adId, core, adsItem, CollapseShowListener(core, sdkListener)
                    )
                } else if (adsItem.adFormat == IKAdFormat.NATIVE.value) {
                    AdEvents.trackAdShow("native", "pre_show", core.adId, "recall_ad" to "yes")
                    // The stored layout is preferred. The tempAdLayout fallback is saved into
                    // mAdLayout so later calls reuse it.
                    val adLayout = core.mAdLayout ?: core.tempAdLayout
                    if (adLayout == null) {
                        val e = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                        sdkListener.onAdShowFail(e)
                        // This native-specific show_failed event is in addition to the widget
                        // show_failed event that sdkListener.onAdShowFail also tracks.
                        AdEvents.trackAdShow(
                            "native", "show_failed",
                            core.adId, "recall_ad" to "yes", "error_code" to e.code.toString(), "message" to e.message,
                        )
                        return@launch
                    } else {
                        core.mAdLayout = adLayout
                    }
                    NativeAdController.showNativeAd(
                        core.adId,
                        core, adLayout, adsItem,
                        NativeShowListener(
                            core,
                            sdkListener,
                            adsItem,
                        ),
                        isShowImmediately = true,
                    )
                } else if (adsItem.adFormat == IKAdFormat.NATIVE_BANNER.value) {
                    // The native banner branch also tracks under the "native" key. Its listener
                    // alias refers to the same ReCallAdEventListener class as the native branch.
                    AdEvents.trackAdShow("native", "pre_show", core.adId, "recall_ad" to "yes")
                    val adLayout = core.mAdLayout ?: core.tempAdLayout
                    if (adLayout == null) {
                        val e = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                        sdkListener.onAdShowFail(e)
                        AdEvents.trackAdShow(
                            "native", "show_failed",
                            core.adId, "recall_ad" to "yes", "error_code" to e.code.toString(), "message" to e.message,
                        )
                        return@launch
                    } else {
                        core.mAdLayout = adLayout
                    }
                    // If a format matches none of the branches above, the coroutine ends with no
                    // listener callback.
                    NativeAdController.showNativeAd(
                        core.adId,
                        core, adLayout, adsItem,
                        NativeBannerShowListener(
                            core,
                            sdkListener,
                            adsItem,
                        ),
                        isShowImmediately = true,
                    )
                }
            } else sdkListener.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        }
    }
}
