/*
 * Asks the controller's billing process for the listing details of productId, with results
 * forwarded to the listener. If mBillingProcess is null, nothing is queried and the listener is
 * never called.
 */
package com.google.ik_sdk.billing

import callbacks.PurchaseDetailsCallback
import com.dortalor.android.sdk.billing.IKBillingController

internal class QueryPurchaseDetailsCoroutine(
    private val productId: String,
    private val listener: PurchaseDetailsCallback
) {
    suspend operator fun invoke() {
        IKBillingController.mBillingProcess
            ?.getPurchaseListingDetailsAsync(productId, PurchaseResultForwarder(listener))
    }
}
