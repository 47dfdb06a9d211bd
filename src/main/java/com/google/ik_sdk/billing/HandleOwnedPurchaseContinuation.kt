/*
 * Suspending wrapper that runs the billing process's owned-purchase transaction handling with both
 * arguments null.
 */
package com.google.ik_sdk.billing

import billing.BillingProcess

class HandleOwnedPurchaseContinuation(
    private val billingProcess: BillingProcess
) {
    suspend fun invokeSuspend() = billingProcess.handleOwnedPurchaseTransaction(null, null)
}
