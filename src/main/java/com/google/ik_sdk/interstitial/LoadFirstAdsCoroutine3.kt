/*
 * Runs one PendingAdFilter per adapter in parallel and waits for all of them to finish before
 * reporting through the listener and AdManager. Each filter gets the same two atomic counters.
 * Only the success counter decides the outcome, and AdManager's loading flag is cleared on both
 * paths.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.loadFirstAdsCoroutine3(
    adPriorityList: List<IKAdapterDto>, loadCallback: AdLoadListener
){
    val successCount = AtomicInteger(0)
    val errorCount = AtomicInteger(0)
    adPriorityList
        .map { async { PendingAdFilter(it, this@loadFirstAdsCoroutine3, successCount, errorCount) } }
        .awaitAll()
    // An empty list starts no filters, so the counter stays 0 and the failure path is taken.
    if (successCount.get() > 0) {
        AdManager.setLoading(false)
        loadCallback.onAdLoaded()
        AdManager.logEvent("loadFirstAds", LogLoadFirstAdLoaded)
    } else {
        AdManager.setLoading(false)
        loadCallback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        AdManager.logEvent("loadFirstAds", LogLoadFirstAdLoadFail)
    }
}
