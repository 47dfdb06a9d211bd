/*
 * Reports whether an ad is available, trimming each list to maxSize before checking it.
 */
package com.google.ik_sdk.loader

class HasAdCoroutine(
    private val cache: AdLoader2,
    private val maxSize: Int,
    private val keepLast: Boolean,
) {
    suspend fun run(): Boolean {
        cache.trimTo(cache.ads, maxSize, cache.adsLock)
        // With keepLast, only the ads list is checked; otherwise any entry in ads is enough, and
        // pendingAds is tried only when ads yields none.
        if (keepLast) {
            val current = cache.selectAd(cache.ads, cache.adsLock, AdPriorityExtractor)
            return current != null
        }
        val any = cache.selectAny(cache.ads, cache.adsLock)
        if (any != null) return true
        cache.trimTo(cache.pendingAds, maxSize, cache.pendingLock)
        val pending = cache.selectAd(cache.pendingAds, cache.pendingLock, AdPriorityReader)
        return pending != null
    }
}
