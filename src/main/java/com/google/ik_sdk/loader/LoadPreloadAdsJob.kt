/*
 * Returns preloaded ads, trying the primary list before the secondary one. Each list is first
 * filled up to count under its own mutex. The secondary list is filled only when the primary one
 * is still empty after filling.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class LoadPreloadAdsJob(
    private val manager: AdLoader2,
    private val count: Int,
    private val filterPriority: Boolean,
) {
    suspend operator fun invoke(): List<IKSdkBaseLoadedAd> {
        manager.fillAds(
            manager.primaryList,
            count,
            manager.primaryMutex
        )
        // With filterPriority, ads of priority zero or less are dropped. If none remain, the
        // unfiltered primary list is used instead.
        if (filterPriority) {
            val filtered = manager.filterAds(
                adArray = manager.primaryList,
                mutex = manager.primaryMutex,
                predicate = HasPositivePriority
            )
            if (filtered.isNotEmpty()) {
                return filtered
            }
        }
        val primaryCopy = manager.collectAds(
            manager.primaryList,
            manager.primaryMutex
        )
        if (primaryCopy.isNotEmpty()) {
            return manager.collectAds(
                manager.primaryList,
                manager.primaryMutex
            )
        }
        manager.fillAds(
            manager.secondaryList,
            count,
            manager.secondaryMutex
        )
        return manager.collectAds(
            manager.secondaryList,
            manager.secondaryMutex
        ).ifEmpty { emptyList() }
    }
}
