package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import kotlinx.coroutines.sync.withLock

/**
 * Stores the purchase under its product id if it is not cached yet, then saves the cache.
 */
internal class SavePurchaseContinuation(
    private val owner: PurchaseCache,
    private val productId: String,
    private val purchaseInfo2: PurchaseInfo
) {
    suspend fun run() {
        val mutex2 = owner.mutex
        // The check and the write share the cache mutex, so they cannot interleave with a removal.
        mutex2.withLock {
            // An existing entry is kept, so a repeat purchase neither overwrites it nor triggers a
            // save.
            if (!owner.purchases.containsKey(productId)) {
                owner.purchases[productId] = purchaseInfo2
                owner.saveToPrefs()
            }
        }
    }
}
