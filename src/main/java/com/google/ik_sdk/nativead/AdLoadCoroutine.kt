/*
 * Loads a native ad for one screen and reports the result to a LoggingAdListener. run first checks
 * the premium gate and the SDK config. It then picks the best ad that is already ready. If none is
 * ready, it starts a background cache load and suspends on a CompletableDeferred until
 * NativeLoadCallback completes it. After a successful load it selects again. The chosen ad goes to
 * loadAd, which hands it to its network's controller and then reports it as loaded.
 */
package com.google.ik_sdk.nativead

import adobject.NativeAdResult
import com.google.ik_sdk.ads.LoggingAdListener
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import kotlinx.coroutines.CompletableDeferred

internal class AdLoadCoroutine internal constructor(
    private val listener: LoggingAdListener,
    private val screen: String
) {

    suspend fun run() {
        // Premium users get USER_PREMIUM and nothing is loaded.
        if (!PremiumChecker.isAllowed()) {
            SdkLogger.logDebug("IKNativeController_", LoadDisplayAdPremiumMessage)
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }

        AdShowManager.loadNativeAd()

        // isNullOrEmpty covers both a null sdkConfig and an empty adapters list, and both give
        // NO_DATA_TO_LOAD_AD.
        if (AdShowManager.sdkConfig?.adapters.isNullOrEmpty()) {
            SdkLogger.logDebug("IKNativeController_", LoadDisplayAdNoDataMessage)
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }

        // Highest show priority wins, and ad priority breaks ties. Null when no ad is ready.
        var readyAd = AdShowManager.getNativeAd()
            .maxWithOrNull(compareBy({ it.getShowPriority() }, { it.getAdPriority() }))

        // Example: if the ready ads have show/ad priorities (2,1), (2,5) and (1,9), the pick is
        // (2,5). (1,9) loses even though its ad priority is higher.
        if (readyAd != null) {
            loadAd(listener, readyAd)
            return
        }

        // No ad ready yet: load in the background and wait for the outcome
        val cacheLoadSuccess = CompletableDeferred<Boolean>()
            .also { deferred ->
                AdShowManager.scope.launchWithSupervisorJob {
                    // The load runs in AdShowManager.scope, not in the caller's coroutine. await()
                    // resumes only when NativeLoadCallback completes the deferred it was given.
                    AdShowManager.loadNativeAdsFromCache(
                        screen = screen,
                        nativeAdType = AdShowManager.NATIVE_TYPE,
                        showLoading = false,
                        adLoadListener = NativeLoadCallback(deferred, listener)
                    )
                }
            }.await()

        // On failure nothing is reported here. The listener was handed to NativeLoadCallback along
        // with the deferred.
        if (!cacheLoadSuccess) {
            return
        }

        // Same ordering as the first selection, now applied to whatever the cache load made ready.
        readyAd = AdShowManager
            .getNativeAd()
            .maxWithOrNull(compareBy({ it.getShowPriority() }, { it.getAdPriority() }))

        if (readyAd != null) {
            loadAd(listener, readyAd)
        } else {
            // The cache load reported success, yet no ad is ready.
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        }
    }

    private companion object {
        /**
         * Picks the controller by matching the adNetwork string. The MAX controller may be null
         * and is then skipped. An unmatched network reaches no controller at all. In every case
         * onAdLoaded still fires, with a priority DTO copied from the ad's fields and the type
         * "native".
         */
        private suspend fun loadAd(listener: LoggingAdListener, loadedAd: IKSdkBaseLoadedAd) {
            when (loadedAd.adNetwork) {
                AdNetwork.AD_MOB.value -> AdShowManager.adMobController.value.loadAd(loadedAd)
                AdNetwork.AD_MANAGER.value -> AdShowManager.adManagerController.value.loadAd(loadedAd)
                AdNetwork.AD_MAX.value -> AdShowManager.maxController.value?.loadAd(loadedAd)
            }

            listener.onAdLoaded(
                NativeAdResult(
                    loadedAd,
                    SDKAdPriorityDto(loadedAd.adNetwork, loadedAd.adPriority, loadedAd.showPriority),
                    "native"
                )
            )
        }
    }
}
