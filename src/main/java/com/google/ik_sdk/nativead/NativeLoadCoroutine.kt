/*
 * Starts a native ad load on each adapter configured for the unit and waits until all of them have
 * reported. AdMob, AppLovin MAX and Ad Manager adapters each get the matching loader from
 * NativeFullScreenController and an InterAdsCallbackWrapper. All the wrappers share one latch and
 * one availability flag. Once the wait ends, a true flag means the listener gets onAdLoaded;
 * otherwise a fallback load is launched in this scope.
 */
package com.google.ik_sdk.nativead

import android.content.Context
import com.google.ik_sdk.ads.PreloadNativeAdListener2
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.nativeLoadCoroutine(adUnitId: String, callback: PreloadNativeAdListener2, context: Context) {
    val adapterList = NativeFullScreenController.instance.loadAdapters(adUnitId)
    // A null or empty adapter list fails at once with NO_DATA_TO_LOAD_AD, and no latch is created.
    if (!adapterList.isNullOrEmpty()) {
        // One count per adapter; each adapter reports back once it has finished loading.
        val countDownLatch = CountDownLatch(adapterList.size)
        val aAdsAvailable = AtomicBoolean(false)
        for (adapter in adapterList) {
            var adsLoader: AdLoader2? = null
            if (adapter.adNetwork == AdNetwork.AD_MOB.value || adapter.adNetwork == AdNetwork.AD_MAX.value || adapter.adNetwork == AdNetwork.AD_MANAGER.value) {
                if (adapter.adNetwork == AdNetwork.AD_MOB.value) {
                    adsLoader = NativeFullScreenController.adMobAdapter.value
                } else if (adapter.adNetwork == AdNetwork.AD_MAX.value) {
                    adsLoader = NativeFullScreenController.maxAdapter.value
                } else if (adapter.adNetwork == AdNetwork.AD_MANAGER.value) {
                    adsLoader = NativeFullScreenController.adManagerAdapter.value
                }
                // A network with no loader instance, or an unknown network, still counts down. For
                // example, with three adapters where one is unknown, the latch drops from 3 to 2
                // immediately, and only two callbacks are left to finish the wait.
                if (adsLoader != null) {
                    adsLoader.loadAd(this, context, adapter, InterAdsCallbackWrapper(aAdsAvailable, countDownLatch))
                } else {
                    countDownLatch.countDown()
                }
            } else {
                countDownLatch.countDown()
            }
        }
        // CountDownLatch.await blocks the thread rather than suspending, which is why
        // nativeLoadPremium runs this function on Dispatchers.IO.
        countDownLatch.await()
        if (aAdsAvailable.get()) {
            callback.onAdLoaded()
        } else {
            // When no adapter marked an ad available, the listener is handed to
            // LoadNativeAdFromLoaderCoroutine instead of getting a failure here.
            launch {
                LoadNativeAdFromLoaderCoroutine(callback)(this)
            }
        }
    } else {
        SdkLogger.logDebug("IKNativeController_", loadStartLog)
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
    }
}
