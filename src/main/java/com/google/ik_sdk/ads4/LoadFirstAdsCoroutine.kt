/*
 * Loads first ads from every adapter config at once and reports one combined result to the
 * callback. run starts one async per dto in the given scope. Each async asks the loader chosen by
 * the dto's network to load, then suspends until the FirstAdLoadListener built for it resumes its
 * continuation. The isDone and adFail counters are shared by all the listeners. Once every async
 * finishes, a non-zero isDone means success, and otherwise the callback gets NO_AD_FROM_SERVER; in
 * both cases the handler's loading flag is cleared first.
 */
package com.google.ik_sdk.ads4

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine

class LoadFirstAdsCoroutine(
    private val dtoList: List<IKAdapterDto>,
    private val callback: AdLoadListener
) {
    suspend fun run(scope: CoroutineScope) {
        val isDone = AtomicInteger(0)
        val adFail = AtomicInteger(0)
        // All loads start at the same time, and none of them waits on another.
        val jobs = dtoList.map { dto ->
            scope.async {
                ChineseDeviceHandler.logEvent("loadFirstAds", ProcessAdapterLog(dto = dto))
                suspendCancellableCoroutine { cont ->
                    val listener = FirstAdLoadListener(
                        isDone = isDone,
                        cont = cont,
                        dto = dto,
                        adFail = adFail,
                    )
                    // Networks are matched by their string value. Any network outside the three
                    // listed fails at once with CANT_LOAD_AD.
                    when (dto.adNetwork) {
                        AdNetwork.AD_MOB.value -> {
                            ChineseDeviceHandler.appOpenAdLoader.value.load(scope, dto, listener)
                        }
                        AdNetwork.AD_MANAGER.value -> {
                            ChineseDeviceHandler.adManagerLoader.value.load(scope, dto, listener)
                        }
                        AdNetwork.AD_MAX.value -> {
                            val maxAppOpenAdapter = ChineseDeviceHandler.maxAdapter.value
                            // When no MAX adapter is present, the listener fails with CANT_LOAD_AD
                            // instead of loading.
                            maxAppOpenAdapter?.load(scope, dto, listener)
                                ?: listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CANT_LOAD_AD))
                        }
                        else -> {
                            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CANT_LOAD_AD))
                        }
                    }
                }
            }
        }
        // Waits for every dto's load. If any async fails, awaitAll throws and neither branch below
        // runs, so the loading flag is not cleared here.
        jobs.awaitAll()
        // One success is enough: with three dtos and only one counted in isDone, the callback
        // still gets onAdLoaded. An empty dtoList starts nothing, leaves isDone at 0 and ends in
        // failure.
        if (isDone.get() > 0) {
            ChineseDeviceHandler.setLoading(false)
            callback.onAdLoaded()
            ChineseDeviceHandler.logEvent("loadFirstAds", LoadFirstAdInnerLoadedLog())
        } else {
            ChineseDeviceHandler.setLoading(false)
            callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
            ChineseDeviceHandler.logEvent("loadFirstAds", LoadFirstAdInnerLoadFailLog())
        }
    }
}
