package com.google.ik_sdk.billing

import billing.BillingProcess

/**
 * Suspend query theo productId trên purchaseCache.
 */
internal suspend fun productFetchSuspend(billingProcess: BillingProcess, productId: String): Boolean {
    // The answer comes from purchaseCache alone, for this productId.
    return billingProcess.purchaseCache.containsPurchase(productId)
}
