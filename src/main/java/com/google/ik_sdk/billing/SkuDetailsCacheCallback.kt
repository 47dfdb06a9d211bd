/*
 * Intercepts product-details results, caches them with a timestamp, and then forwards them through
 * the billing client to the next listener.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import billing.BillingProcess

internal class SkuDetailsCacheCallback(
    private val next: ProductDetailsListener?,
    private val productCache: PurchaseCache,
    private val cacheKey: String,
    private val billingClient: BillingProcess
) : ProductDetailsListener {
    override fun onSkuDetailsResponse(productDetails: List<SdkProductDetails>?) {
        // A null list is dropped: it is neither cached nor forwarded.
        if (productDetails == null) return
        runCatching { productCache.pendingPurchases[cacheKey] = System.currentTimeMillis() to productDetails }
        // A failed cache write does not stop forwarding; with no next listener nothing is
        // reported.
        next?.let { billingClient.reportSkuDetailsResponseCaller(productDetails, it) }
    }

    override fun onSkuDetailsError(message: String) {
        billingClient.reportSkuDetailsErrorCaller(message, next)
    }
}
