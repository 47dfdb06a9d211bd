/*
 * Suspending wrapper that, when invoked, passes its product ID and callback to the billing
 * process's owned-purchase transaction handler.
 */
package com.google.ik_sdk.billing

import billing.BillingProcess
import com.google.ik_sdk.listener.PurchaseCallback

internal class HandleOwnedPurchase(
    private val billingProcess: BillingProcess, private val productId: String, private val listener: PurchaseCallback
) {
    suspend operator fun invoke() {
        billingProcess.handleOwnedPurchaseTransaction(productId, listener)
    }
}
