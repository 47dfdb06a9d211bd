package com.google.ik_sdk.dao

/**
 * The cache-aware read of a SdkCacheState slot: its value while it holds one stamped under
 * 300 000 ms ago (as TimedCacheFetchLambda), else what [block] reads.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> withTimedCache(cache: Pair<Long, Any?>, block: suspend () -> T?): T? {
    val fresh = cache.second != null && System.currentTimeMillis() - cache.first < 300_000L
    return if (fresh) cache.second as T? else block()
}
