/*
 * Picks ads to evict from entries, removes them through the set-taking evict, then re-sorts the
 * rest by priority under mutex and returns that sort's result.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.sync.Mutex

class TrimCacheCoroutine(
    private val limit: Int,
    private val cache: AdLoader2,
    private val entries: ArrayList<IKSdkBaseLoadedAd>,
    private val mutex: Mutex,
) {
    suspend fun run(): Any? {
        // Ads to remove, picked by the limit when one is set
        val evicted = when {
            // A limit of zero or below falls back to InvalidAdLambda.
            limit > 0 -> AdLoader2.evict(cache, entries, mutex, StaleAdLambda(cache, limit))
            else -> AdLoader2.evict(cache, entries, mutex, InvalidAdLambda)
        }
        // Removal errors are swallowed so the sort still runs; duplicate picks collapse in the
        // set.
        runCatching {
            if (evicted.isNotEmpty()) {
                AdLoader2.evict(cache, entries, evicted.toSet(), mutex)
            }
        }
        return cache.runLocked(entries, mutex, SortByPriority)
    }
}
