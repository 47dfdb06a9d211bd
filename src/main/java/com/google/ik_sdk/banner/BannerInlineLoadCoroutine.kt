/*
 * Preloads the inline banners of one placement. It fails with an error code when the placement has
 * no widget detail, the detail is not enabled, or the router returns no adapters. Otherwise it
 * starts one load per adapter on that network's controller from BannerAdRouter, and every load
 * shares one latch and one loaded flag. Once the latch opens, a set flag reports success to the
 * caller. An unset flag hands the wrapped listener to the router's notifyLoaded in a new
 * coroutine. BannerInlineLoadCoroutine packs the three arguments into a block that takes the
 * scope.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.google.ik_sdk.ads.PreloadBannerListener
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.loadInline(
    placementId: String,
    listener: PreloadBannerListener,
    context: Context
) {
    // getInstance may return null; the safe call then leaves the detail null, which takes the
    // first failure path below.
    val configRepository = AdConfigRepository.getInstance()
    val prodWidgetDetailDto = configRepository?.getProdWidgetDetail(placementId)

    if (prodWidgetDetailDto == null) {
        SdkLogger.logDebug("BannerInlineController_", PreloadNoScreenIdLog)
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        return
    }

    // A null enable counts as disabled, the same as false.
    if (prodWidgetDetailDto.enable != true) {
        SdkLogger.logDebug("BannerInlineController_", PreloadDisabledLog)
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_PRELOAD))
        return
    }

    val controller = BannerAdRouter
    val adapters = controller.getAdapters(placementId)

    if (adapters.isNullOrEmpty()) {
        SdkLogger.logDebug("BannerInlineController_", PreloadNoDataLog)
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }


    // One count per adapter. For example, take three adapters where one names an unknown network:
    // the else branch drops the count to 2 at once, so only the two real loads must report back.
    val latch = CountDownLatch(adapters.size)
    val isAdLoaded = AtomicBoolean(false)

    for (adapter in adapters) {
        val cache = when (adapter.adNetwork) {
            AdNetwork.AD_MOB.value -> BannerAdRouter.adMobController
            AdNetwork.AD_MANAGER.value -> BannerAdRouter.adManagerController
            AdNetwork.AD_MAX.value -> BannerAdRouter.maxController
            AdNetwork.AD_FAIR_BID.value -> BannerAdRouter.fairBidController
            else -> {
                latch.countDown()
                null
            }
        }
        cache?.load(
            coroutineScope = this,
            context = context,
            adapterDto = adapter,
            loaderListener = LoadResultListener(isAdLoaded, latch)
        )
    }

    // Blocks until every adapter has reported back
    latch.await()

    if (isAdLoaded.get()) {
        listener.onAdLoaded()
    } else {
        launch {
            controller.notifyLoaded(
                key = controller.key,
                loaderListener = InlineNotifyCallback(listener),
            )
        }
    }
}

/** The inline preload's body as the block its IO run takes (InlineBannerLoadCoroutine): [loadInline]. */
internal class BannerInlineLoadCoroutine(
    private val placementId: String,
    private val listener: PreloadBannerListener,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadInline(placementId, listener, context)
}
