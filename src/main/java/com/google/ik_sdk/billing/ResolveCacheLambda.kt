package com.google.ik_sdk.billing

import billing.BillingProcess

/**
 * Lambda looking up productId in the billing process's purchase cache.
 */
internal class ResolveCacheLambda(
    private val billingProcess: BillingProcess,
    private val productId: String
) {
    /**
     * Answers from the process's purchase cache for this productId only.
     */
    suspend operator fun invoke(): Boolean =
        billingProcess.purchaseCache.containsPurchase(productId)
}
