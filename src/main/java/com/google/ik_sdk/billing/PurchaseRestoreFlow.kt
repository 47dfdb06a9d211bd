/*
 * Restores one product's purchase through a BillingProcess and reports through a PurchaseCallback.
 */
package com.google.ik_sdk.billing

import com.google.ik_sdk.listener.PurchaseCallback
import kotlinx.coroutines.CoroutineScope
import billing.BillingProcess

class PurchaseRestoreFlow(
    val billingProcess: BillingProcess,
    val productId: kotlin.String,
    val purchaseHandler: PurchaseCallback
) {
    /**
     * Checks the local purchase first, then the subscription; if either is owned it is handled at
     * once, otherwise owned purchases are fetched asynchronously and OwnedPurchasesListener takes
     * over, so this call returns before any result.
     */
    suspend fun restore(scope: CoroutineScope) {
        var isOwned = billingProcess.isPurchased(productId)
        if (!isOwned) {
            isOwned = billingProcess.isSubscribed(productId)
            if (!isOwned) {
                billingProcess.loadOwnedPurchasesFromGoogleAsync(
                    OwnedPurchasesListener(scope, billingProcess, productId, purchaseHandler)
                )
                return
            }
        }
        billingProcess.handleOwnedPurchaseTransaction(
            productId,
            purchaseHandler
        )
    }
}
