package com.google.ik_sdk.billing

import kotlinx.coroutines.sync.withLock

/**
 * Removes the purchase of the product id if it is cached, then saves the cache.
 */
internal class RemovePurchaseContinuation(
    private val owner: PurchaseCache,
    private val productId: String
) {
    suspend fun run() {
        val mutex2 = owner.mutex
        mutex2.withLock {
            // An absent id causes no write; the lock serializes this with the save path.
            if (owner.purchases.containsKey(productId)) {
                owner.purchases.remove(productId)
                owner.saveToPrefs()
            }
        }
    }
}
