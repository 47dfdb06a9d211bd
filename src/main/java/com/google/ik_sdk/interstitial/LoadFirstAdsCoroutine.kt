package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger

// Suspends until the loader of the adapter's network reports a load or a failure;
// unknown or unavailable networks fail at once.
@Suppress("NAME_SHADOWING", "LocalVariableName")
suspend fun loadFirstAds(
    scope: CoroutineScope,
    adapterDto: IKAdapterDto,
    loadedCount: AtomicInteger,
    failedCount: AtomicInteger
) {
    InterstitialManager.log("loadFirstAds", LogProcessAdNetwork(adapterDto))

    // Every branch must reach the callback, or this call stays suspended until cancelled.
    suspendCancellableCoroutine { continuation ->
        val callback = LoadFirstCallback(loadedCount, continuation, adapterDto, failedCount)
        when (adapterDto.adNetwork) {
            AdNetwork.AD_MOB.value -> {
                InterstitialManager.adMobLoader.value.loadAd(scope, adapterDto, callback)
            }

            AdNetwork.AD_MANAGER.value -> {
                InterstitialManager.adManagerLoader.value.loadAd(scope, adapterDto, callback)
            }

            // A null adMaxLoader skips loadAd and fails the load at once.
            AdNetwork.AD_MAX.value -> InterstitialManager.adMaxLoader.value?.loadAd(
                scope,
                adapterDto,
                callback
            ) ?: run {
                callback.onAdLoadFail(IKAdError(IKSdkErrorCode.CANT_LOAD_AD))
            }

            else -> {
                // Any other network fails with CANT_LOAD_AD, bumping failedCount and resuming.
                callback.onAdLoadFail(IKAdError(IKSdkErrorCode.CANT_LOAD_AD))
            }
        }
    }
}

/** One entry's load of the first ads as loadFirstAdsCoroutine3 starts it: [loadFirstAds] with its arguments in that order. */
internal suspend fun PendingAdFilter(adapterDto: IKAdapterDto, scope: CoroutineScope, loadedCount: AtomicInteger, failedCount: AtomicInteger) =
    loadFirstAds(scope, adapterDto, loadedCount, failedCount)
