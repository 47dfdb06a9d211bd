package com.google.ik_sdk.billing

import kotlinx.coroutines.sync.withLock

/**
 * Lambda that removes all purchases from cache and saves it, under the cache's lock.
 */
private class ClearCacheLambda(
    private val cache: PurchaseCache
) {
    suspend operator fun invoke() {
        // Holding the lock keeps the clear and the save together against other lock holders.
        cache.mutex.withLock {
            cache.purchases.clear()
            cache.saveToPrefs()
        }
    }
}
