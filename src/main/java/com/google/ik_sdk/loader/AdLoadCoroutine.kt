/*
 * Starts loading a screen's ads: finds its adapters, starts the network SDKs they name, then loads
 * them one after another or in parallel as the config's load mode says. The parallel path sends
 * each adapter to its network's loader under a semaphore and folds their outcomes into one
 * listener callback.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.applovin.AppLovinHelper
import com.google.ik_sdk.banner3.FairBidHelper
import com.google.ik_sdk.constants.LoadMode
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.loader2.PlaygapSdkInitializer
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * In sequential mode this returns before the load finishes.
 */
suspend fun loadAds(
    loader: AdController,
    screenId: String,
    listener: AdLoadListener,
    scope: CoroutineScope
) {
    val sdkInitializer = loader
    val adRequests = loader.getAdapters(screenId)
    // A null or empty adapter list fails with NO_SCREEN_ID_AD and loads nothing.
    if (adRequests.isNullOrEmpty()) {
        listener.onAdLoadFail(
            IKAdError(
                code = IKSdkErrorCode.NO_SCREEN_ID_AD
            )
        )
        sdkInitializer.log(from = "loadAd", message = NoScreenIdMessage2)
        return
    }
    sdkInitializer.log(from = "loadAd", message = InitMediationMessage)
    // SDKs start before any load; FairBid and Playgap need an app key.
    adRequests.forEach {
        val adNetwork = it.adNetwork
        if (adNetwork == AdNetwork.AD_MAX.value) {
            IKSdkApplication.context()?.let { context -> AppLovinHelper.startSdk(context) }
        } else if (adNetwork == AdNetwork.AD_FAIR_BID.value) {
            it.appKey?.let { appKey -> FairBidHelper.init(appKey) }
        } else if (adNetwork == AdNetwork.PLAYGAP.value) {
            it.appKey?.let { appId -> PlaygapSdkInitializer.init(appId) }
        }
    }
    val loadMode = sdkInitializer.config?.loadMode
    val defaultMode = LoadMode.PARALLEL
    // Only exactly "seq" loads sequentially; a null config or any other mode loads in parallel.
    if (loadMode == "seq") {
        sdkInitializer.log(from = "startLoadAdsSequentially", message = StartRunLog)
        val iterator = adRequests.iterator()
        // The passed SupervisorJob replaces scope's job as this coroutine's parent.
        scope.launch(SupervisorJob()) {
            sequentialLoad(scope,sdkInitializer,listener,iterator)
        }
    } else {
        // A missing config or queue size becomes 0, meaning no limit.
        val maxQueue = sdkInitializer.config?.maxQueue ?: 0
        sdkInitializer.loadAdsInParallel(scope, maxQueue, adRequests, listener)
    }
}

/**
 * Loads [adapters] through their networks' loaders at the same time, at most [maxQueue] at once
 * (0: all at once). [listener] hears once: loaded when a network loaded an ad, else the last error.
 */
internal suspend fun AdController.loadAdsInParallel(
    scope: CoroutineScope,
    maxQueue: Int,
    adapters: List<IKAdapterDto>,
    listener: AdLoadListener
) {
    val context = IKSdkApplication.context()
        ?: return listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
    // Example: maxQueue 0 with 3 adapters gives 3 permits; no adapters gives 1, as a semaphore
    // needs at least one.
    val queue = Semaphore(if (maxQueue > 0) maxQueue else adapters.size.coerceAtLeast(1))
    val results = adapters.map { adapter ->
        scope.async {
            queue.withPermit {
                // An adapter whose network has no loader counts as failed with AD_NETWORK_NULL,
                // without loading.
                val loader = loaderFor(adapter.adNetwork)
                    ?: return@withPermit IKAdError(IKSdkErrorCode.AD_NETWORK_NULL)
                // Bridges the callbacks: null means loaded, else the error; later callbacks are
                // ignored.
                val result = CompletableDeferred<IKAdError?>()
                loader.loadAdapter(scope, context, adapter, "", object : AdLoadListener {
                    override fun onAdLoaded() {
                        result.complete(null)
                    }

                    override fun onAdLoadFail(ikAdError: IKAdError) {
                        result.complete(ikAdError)
                    }
                })
                result.await()
            }
        }
    }.awaitAll()
    // Example: outcomes [error A, null] report loaded; [error A, error B] report B; no adapters
    // report NO_DATA_TO_LOAD_AD.
    if (results.any { it == null }) listener.onAdLoaded()
    else listener.onAdLoadFail(results.lastOrNull() ?: IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
}
