/*
 * Deferred call that reports billing success for a product to an optional listener, and does
 * nothing when the listener is null.
 */
package com.google.ik_sdk.billing

import app.ads.PurchaseListener

class BillingSuccessCallbackRunner(
    private val listener: PurchaseListener?,
    private val productId: String
) : Function0<Unit> {
    override fun invoke() {
        listener?.onBillingSuccess(productId)
    }
}
