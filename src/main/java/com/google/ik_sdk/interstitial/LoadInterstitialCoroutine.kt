/*
 * Loads every enabled inter_custom adapter from the interstitial config in parallel and reports
 * one combined result to the listener. Adapters are sorted by AdapterShowPriorityComparatorR. Each
 * one gets its own async child, which suspends until its CustomLoadCallback resumes it. All
 * children share one AtomicInteger that counts successes. After awaitAll, any count above zero
 * counts as loaded, and the loading flag is cleared on both outcomes.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.ads3.IKSdkApplication
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger

internal suspend fun CoroutineScope.loadInterstitialCoroutine(listener: LoadAdLabelCallback): Boolean {
    if (!PremiumChecker.isPremium()) {
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return false
    }
    AdManager.InterstitialAdLauncher.loadConfig()
    // A missing config ends the call with true and no listener callback.
    val config = AdManager.InterstitialAdLauncher.config ?: return true
    // Drops disabled adapters and other labels. A null adapter list yields null, which the empty
    // check below handles.
    val interAdapters = config.adapters?.mapNotNull { dto ->
        dto.takeIf { it.enable && it.label == "inter_custom" }
    }?.sortedWith(AdapterShowPriorityComparatorR())

    if (interAdapters.isNullOrEmpty()) {
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return false
    }

    // Atomic because callbacks from several children can increment it.
    val loadedAdCount = AtomicInteger(0)
    val deferredList = interAdapters.map { dto ->
        async {
            AdManager.InterstitialAdLauncher.logLabel(
                "loadAdLabel",
                LogCustomProcess(
                    dto
                )
            )
            suspendCancellableCoroutine<Unit> { continuation ->
                val callback = CustomLoadCallback(loadedAdCount, continuation, dto)
                // Only AdMob and Ad Manager have loaders. Any other network fails at once, which
                // resumes the continuation so awaitAll is not held up.
                when (dto.adNetwork) {
                    AdNetwork.AD_MOB.value -> {
                        admobLoader.load(this@async, dto, callback)
                    }

                    AdNetwork.AD_MANAGER.value -> {
                        adManagerLoader.load(this@async, dto, callback)
                    }

                    else -> {
                        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.CANT_LOAD_AD))
                    }
                }
            }
        }
    }
    // Returns only after every child's callback has resumed it.
    deferredList.awaitAll()

    if (loadedAdCount.get() > 0) {
        AdManager.InterstitialAdLauncher.setLoading(false)
        listener.onAdLoaded()
        AdManager.InterstitialAdLauncher.logLabel("loadAdLabel", LogCustomLoaded())
    } else {
        AdManager.InterstitialAdLauncher.setLoading(false)
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        AdManager.InterstitialAdLauncher.logLabel("loadAdLabel", LogCustomLoadFail())
    }
    return true
}

/** Loads one inter_custom adapter through the interstitial controller's loader of [network]. */
private class CustomAdapterLoader(private val network: String) {
    /**
     * Fails the callback at once when no loader is registered for the network or no application
     * context exists. Otherwise it starts loading in a new coroutine on the given scope, which is
     * the adapter's async child.
     */
    fun load(scope: CoroutineScope, dto: IKAdapterDto, callback: AdLoadListener) {
        val loader = InterstitialManager.loaderFor(network)
            ?: return callback.onAdLoadFail(IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
        val context = IKSdkApplication.context()
            ?: return callback.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        scope.launch { loader.loadAdapter(scope, context, dto, "inter_custom", callback) }
    }
}

private val admobLoader = CustomAdapterLoader(AdNetwork.AD_MOB.value)
private val adManagerLoader = CustomAdapterLoader(AdNetwork.AD_MANAGER.value)
