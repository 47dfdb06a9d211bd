/*
 * Loads, for one screen, each prioritized ad unit the loader does not already hold. Units without
 * priority are dropped, and the rest are sorted by AdUnitPriorityComparatorN and checked against
 * the loader's list under its mutex. The misses are then loaded in turn, each with its own
 * BatchLoadCallback.
 */
package com.google.ik_sdk.loader

import android.content.Context
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlin.jvm.internal.Ref

/**
 * failedCount is one counter handed to every BatchLoadCallback of a run, along with the batch
 * size.
 */
class AdLoadWorker(
    private val ads: List<IKAdUnitDto>,
    private val loader: AdLoader2,
    private val listener: AdLoadListener,
    private val maxConcurrency: Int,
    private val scope: CoroutineScope,
    private val context: Context,
    private val screenId: String,
    private val timeout: Int,
    private val failedCount: Ref.IntRef
) {
    suspend operator fun invoke() {
        val filtered = ads
            .filter { it.adPriority != null }
            .sortedWith(AdUnitPriorityComparatorN())
        // Only units without a matching entry in the loader's list are loaded
        val toLoad = ArrayList<IKAdUnitDto>()
        for (dto in filtered) {
            val r = loader.loadWithPriority(loader.loadedAds, loader.loadedAdsMutex, AdPriorityMatcher(dto))
            if (r == null) {
                toLoad.add(dto)
            }
        }
        // An empty list, units that all lack a priority, or units that are all matched end here.
        // For example, one null-priority unit and two matched units fail with NO_SCREEN_ID_AD.
        if (toLoad.isEmpty()) {
            loader.log("FP empty")
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }
        // A non-positive maxConcurrency means 10 permits, so 0 gives 10 and 3 gives 3.
        val semaphore = Semaphore(if (maxConcurrency <= 0) 10 else maxConcurrency)
        for (i in toLoad.indices) {
            val dto = toLoad[i]
            semaphore.acquire()
            try {
                loader.load(
                    scope, context, dto, screenId, null, timeout, null, false,
                    BatchLoadCallback(failedCount, toLoad.size, loader, listener, dto, scope)
                )
            } finally {
                // The permit is released in finally so that a load which throws does not keep it.
                semaphore.release()
            }
        }
    }
}
