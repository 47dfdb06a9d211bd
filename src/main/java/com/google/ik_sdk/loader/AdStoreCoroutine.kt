/*
 * Picks the next ad to show, trying the ads list before pendingAds. Each list is trimmed to count
 * and queried with selectAd under its own lock. The first ad found is returned, or null when
 * neither list yields one.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class AdStoreCoroutine(
    private val cache: AdLoader2,
    private val count: Int,
) {
    suspend fun store(): IKSdkBaseLoadedAd? {
        cache.trimTo(cache.ads, count, cache.adsLock)
        val active = cache.selectAd(cache.ads, cache.adsLock, LoadedAdPriorityLambda)
        if (active != null) {
            cache.persist(active)
            cache.log("GF,store p=${active.adPriority}, currentSize=${cache.ads.size}")
            return active
        }
        cache.runLocked(cache.ads, cache.adsLock, ClearListLambda)
        cache.log("GF,no ads to next show")
        cache.trimTo(cache.pendingAds, count, cache.pendingLock)
        val pending = cache.selectAd(cache.pendingAds, cache.pendingLock, SortPriorityLambda)
        if (pending != null) {
            // A pending ad goes through markShown rather than persist.
            cache.markShown(pending)
            return pending
        }
        return null
    }
}
