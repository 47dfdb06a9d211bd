/*
 * Deferred action telling an optional listener that billing succeeded for one product ID.
 */
package com.google.ik_sdk.billing

import app.ads.PurchaseListener

class BillingSuccessNotifier2(
    private val listener: PurchaseListener?,
    private val productId: String
) : () -> Unit {
    override fun invoke() {
        listener?.onBillingSuccess(productId)
    }
}
