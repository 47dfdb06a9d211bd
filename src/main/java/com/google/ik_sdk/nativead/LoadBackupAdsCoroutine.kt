/*
 * Loads backup native ads for a screen and reports one combined result to a
 * PreloadNativeAdListener. Each backup adapter whose network is AdMob, MAX or Ad Manager goes to
 * the matching NativeAdController loader. A CountDownLatch sized to the adapter list is counted
 * down by each load callback, and once for every unsupported network. When the latch releases, one
 * success is enough to call onAdLoaded. Otherwise the main NativeAdController adapters are loaded
 * in a new coroutine, and their result reaches the listener through NativeLoadListenerAdapter.
 */
package com.google.ik_sdk.nativead

import android.content.Context
import com.google.ik_sdk.ads.PreloadNativeAdListener
import com.google.ik_sdk.core.SdkLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Load backup ads
 * 
 * @param screen key the backup adapters are loaded for
 * @param listener Ad load listener
 * @param context Android context
 */
internal suspend fun CoroutineScope.loadBackupAds(
    screen: String,
    listener: PreloadNativeAdListener,
    context: Context
) {
    val backupAdapters = NativeAdController.loadAdapters(screen)

    // Null and empty lists both fail at once with NO_DATA_TO_LOAD_AD, before any latch is created.
    if (backupAdapters.isNullOrEmpty()) {
        SdkLogger.logD("IKNativeController_", NoDataLogMessage)
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }

    // One count per adapter, so await returns only after every adapter has been counted down.
    val latch = CountDownLatch(backupAdapters.size)
    // Only success callbacks set this flag and nothing clears it, so for example one success among
    // three adapters still counts as loaded.
    val isSuccess = AtomicBoolean(false)

    for (ad in backupAdapters) {
        when {
            ad.adNetwork == AdNetwork.AD_MOB.value ||
                    ad.adNetwork == AdNetwork.AD_MAX.value ||
                    ad.adNetwork == AdNetwork.AD_MANAGER.value
                    -> {
                val adLoader = when (ad.adNetwork) {
                    AdNetwork.AD_MOB.value -> NativeAdController.adMobController.value
                    AdNetwork.AD_MAX.value -> NativeAdController.maxController.value
                    AdNetwork.AD_MANAGER.value -> NativeAdController.adManagerController.value
                    else -> null
                }
                adLoader?.loadAd(this, context, ad,
                    object : AdLoadCallback {
                        override fun onAdsLoadSuccess(some: Any?) {
                            isSuccess.set(true)
                            latch.countDown()
                        }

                        override fun onAdsLoadFail(adError: IKAdError?) {
                            latch.countDown()
                        }

                    })
            }

            else -> {
                // Unsupported networks must still count down, or await would never return.
                latch.countDown()
            }
        }
    }

    latch.await()
    if (isSuccess.get()) {
        listener.onAdLoaded()
    } else {
        launch {
            NativeAdController.loadAds(
                NativeAdController.adapters,
                NativeLoadListenerAdapter(listener)
            )
        }
    }
}
