package com.google.ik_sdk.nativead

import adobject.AdObjectHolder
import app.ads.AdLoadListener
import app.ads.AdLoadWithDataListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.listener.AdShowListener2
import kotlinx.coroutines.Dispatchers

/** The native controller under the name of its fragments. */
internal typealias AdShowManager = NativeAdController

/** The priorities under the getter names the native fragments call (AdLoadCoroutine, the show-priority getters). */
internal fun IKSdkBaseLoadedAd.getAdPriority(): Int = adPriority
internal fun IKSdkBaseLoadedAd.getShowPriority(): Int = showPriority
internal fun SDKAdPriorityDto.getShowPriority(): Int = showPriority

/** The native loaders, AdMob, Ad Manager and MAX (when its SDK is there). */
internal fun NativeAdController.providers(): List<NetworkLoader> =
    listOfNotNull(adMobController.value, adManagerController.value, maxController.value)

/** The loader holding the best unexpired native ad: highest show priority, then ad priority. */
internal suspend fun NativeAdController.readyProvider(): Pair<NetworkLoader, IKSdkBaseLoadedAd>? =
    providers().mapNotNull { loader -> loader.loadAds(true, 8).firstOrNull()?.let { loader to it } }
        .maxWithOrNull(compareBy({ it.second.showPriority }, { it.second.adPriority }))

/**
 * Shows a native ad for [screenId] in [container] with [adLayout]: the best preloaded ad when one is
 * ready, else it loads the config's units one after the other and shows the first that loads.
 */
internal fun NativeAdController.showNativeAd(
    screenId: String,
    container: IKWidgetAdViewCore,
    adLayout: IkmWidgetAdLayout,
    item: IKSdkProdWidgetDetailDto,
    adCallback: AdShowListener2?,
    isShowImmediately: Boolean = false,
) {
    scope.launchWithSupervisorJob {
        val ready = readyProvider()
        SdkLogger.logDebug("IKNativeController_") {
            "showNativeAd $screenId ready=${ready != null} immediately=$isShowImmediately"
        }
        if (ready != null) {
            ready.first.showWithDisplayAdView(
                scope, screenId, container, adLayout, NativeAdEventReporter(adCallback), ForwardingAdCallback(adCallback)
            )
        } else {
            loadAdByNetwork(screenId, container, adLayout, item, adCallback, enableBackupShow = item.enableBackup == true)
        }
    }
}

/** Takes the best ready native ad out of its loader's cache, for the app to show itself. */
internal suspend fun NativeAdController.getBestAvailableNative(): AdObjectHolder? {
    val (loader, best) = readyProvider() ?: return null
    val ad = loader.awaitAd(8) ?: return null
    return AdObjectHolder(ad, SDKAdPriorityDto(best.adNetwork, ad.adPriority, ad.showPriority), "native")
}

/**
 * Hands [listener] a ready native ad: one already preloaded, else one loaded now for [screen];
 * the failure of that load otherwise.
 */
internal fun NativeAdController.loadNativeDisplayAd(screen: String, listener: AdLoadWithDataListener?) {
    scope.launchWithSupervisorJob(Dispatchers.Main) {
        val ready = getBestAvailableNative()
        if (ready != null) {
            listener?.onAdLoaded(ready)
            return@launchWithSupervisorJob
        }
        preloadAd(screen, object : AdLoadListener {
            override fun onAdLoaded() {
                scope.launchWithSupervisorJob(Dispatchers.Main) {
                    val holder = getBestAvailableNative()
                    if (holder != null) listener?.onAdLoaded(holder)
                    else listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                }
            }

            override fun onAdLoadFail(error: IKAdError) {
                listener?.onAdLoadFail(error)
            }
        })
    }
}

/** The show listener a native fragment hands its show callbacks to (AdCallbackForwarder), under that fragment's name. */
internal typealias AdConfig2 = AdShowListener2

