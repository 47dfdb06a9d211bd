/*
 * Fetches details for one product. It serves them from the billing client's per-type cache when
 * the cached entry is at most 20 seconds old and holds a positive price. Otherwise it requests
 * them asynchronously through SkuDetailsCacheCallback, which stores the fresh list in that same
 * cache before forwarding it.
 */
package com.google.ik_sdk.billing

import billing.BillingProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductDetailsLoader(
    private val productType: String,
    private val billingClient: BillingProcess,
    private val callback: ProductDetailsListener?,
    private val productId: String
) {
    suspend fun load() {
        // Any type other than "inapp" uses the subscription cache.
        val productCache =
            if (productType == "inapp") {
                billingClient.inAppCache
            } else {
                billingClient.subsCache
            }

        // A lookup that throws is treated as a cache miss.
        val cachedEntry = runCatching { productCache.pendingPurchases[productId] }.getOrNull()
        if (cachedEntry != null && withContext(Dispatchers.Default) {
                val now = System.currentTimeMillis()
                (now - cachedEntry.first) <= 20000L
            }) {
            val cachedDetails = cachedEntry.second
            // A fresh cached list with no entry priced above zero is ignored and fetched again.
            if (cachedDetails?.firstOrNull { it.priceValue > 0.0 } != null) {
                billingClient.reportSkuDetailsResponseCaller(cachedDetails, callback)
                return
            }
        }

        billingClient.getProductDetailsAsync(
            productId,
            productType,
            SkuDetailsCacheCallback(
                next = callback,
                productCache = productCache,
                cacheKey = productId,
                billingClient = billingClient
            )
        )
    }
}
