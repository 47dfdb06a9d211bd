/*
 * Preloads the banners of one placement through AdServiceLocator and fails at once with
 * NO_SCREEN_ID_AD when it returns no adapters. Each adapter whose network maps to a controller
 * gets a load, and every load shares one latch and one loaded flag. Adapters of other networks
 * count the latch down and are skipped. Once the latch opens, a set flag reports onAdLoaded.
 * Otherwise a new coroutine calls the locator's notifyLoaded with its key and the wrapped
 * listener. BannerLoadCoroutine carries the arguments into a block that takes the scope.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.google.ik_sdk.ads.PreloadBannerCallback
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.bannerLoad(
    placementId: String,
    listener: PreloadBannerCallback,
    context: Context
) {
    val bannerController = AdServiceLocator
    val adapters = bannerController.getAdapters(placementId)

    // A null list and an empty list both end here; the failure is reported before the debug log.
    if (adapters.isNullOrEmpty()) {
        listener.onAdLoadFail(
            IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD)
        )
        SdkLogger.logDebug("BannerController", PreloadNoScreenIdLogMessage)
        return
    }


    val latch = CountDownLatch(adapters.size)
    val isAdLoaded = AtomicBoolean(false)

    for (adapter in adapters) {
        // The declared type allows null; a null controller makes the safe-call load below start
        // nothing.
        val adController: AdLoader2? = when (adapter.adNetwork) {
            AdNetwork.AD_MOB.value -> AdServiceLocator.adMobController.value
            AdNetwork.AD_MAX.value -> AdServiceLocator.maxController.value
            AdNetwork.AD_FAIR_BID.value -> AdServiceLocator.fairBidController.value
            AdNetwork.AD_MANAGER.value -> AdServiceLocator.adManagerController.value
            else -> {
                latch.countDown()
                continue
            }
        }

        SdkLogger.logDebug("BannerController", RewardAdController)
        adController?.load(
            coroutineScope = this,
            context = context,
            adapterDto = adapter,
            loaderListener = BannerLoadListener(isAdLoaded, latch)
        )
    }

    // Blocks until every adapter has reported back
    latch.await()

    if (isAdLoaded.get()) {
        listener.onAdLoaded()
    } else {
        launch {
            SdkLogger.logDebug("BannerController", PreloadBackupLogMessage)
            bannerController.notifyLoaded(
                key = bannerController.key,
                loaderListener = DebugLog(listener),
            )
        }
    }
}

/** The banner preload's body as the block its IO run takes (bannerLoadCoroutine2): [bannerLoad]. */
internal class BannerLoadCoroutine(
    private val placementId: String,
    private val listener: PreloadBannerCallback,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.bannerLoad(placementId, listener, context)
}
