/*
 * Sends a native-ad load for one placement to each adapter's network loader, then waits until
 * every request has reported back. A CountDownLatch sized to the adapter count is counted down
 * once for each unsupported network, and is also handed, with a shared AtomicBoolean success flag,
 * to each loader's LoadLatchListener. After the wait, any success goes to onAdLoaded; otherwise a
 * backup reload is launched in the given scope. A null or empty adapter list fails at once with
 * NO_DATA_TO_LOAD_AD.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadAdNetworkCoroutine(
    private val placementId: String,
    private val controller: NativeLoadCallback
) {
    suspend fun run(scope: CoroutineScope) {
        val adDataList = NativeAdController.getAdapters(placementId)

        if (!adDataList.isNullOrEmpty()) {
            val totalRequests = adDataList.size
            // Example: with three adapters, one of them unsupported, the latch starts at 3; the
            // loop brings it to 2, and the remaining 2 must come through the listeners.
            val finishedCount = CountDownLatch(totalRequests)
            val anyLoadSuccess = AtomicBoolean(false)

            for (adData in adDataList) {
                // Compares the adapter's network string with the three supported AdNetwork values;
                // any other value gets no loader.
                val holder: NetworkLoader? = when (adData.adNetwork) {
                    AdNetwork.AD_MOB.value -> NativeAdController.adMobController.value
                    AdNetwork.AD_MAX.value -> NativeAdController.maxController.value
                    AdNetwork.AD_MANAGER.value -> NativeAdController.adManagerController.value
                    else -> null
                }

                // Unsupported networks count as finished without a successful load
                if (holder == null) {
                    finishedCount.countDown()
                    continue
                }

                holder.loadAdInScope(
                    scope = scope,
                    data = adData,
                    listener = LoadLatchListener(anyLoadSuccess, finishedCount)
                )
            }

            // This blocks the thread rather than suspending, which is why the caller moves it onto
            // Dispatchers.IO.
            finishedCount.await()
            // The flag is read only after the await, so every loader has had its chance to set it.
            if (anyLoadSuccess.get()) {
                controller.onAdLoaded()
            } else {
                // The reload is a new coroutine in the same scope, so run returns without waiting
                // for it.
                scope.launch {
                    ReloadBackupCoroutine(controller).run()
                }
            }
        } else {
            SdkLogger.d("IKNativeController_", PreloadFailMessage)
            controller.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        }
    }
}
