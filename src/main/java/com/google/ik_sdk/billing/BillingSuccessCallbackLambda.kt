/*
 * Deferred action that tells an optional listener that billing succeeded for a product; a null
 * listener is skipped.
 */
package com.google.ik_sdk.billing

import app.ads.PurchaseListener

class BillingSuccessCallbackLambda(
    private val listener: PurchaseListener?,
    private val productId: String,
) : () -> Unit {
    override fun invoke() {
        listener?.onBillingSuccess(productId)
    }
}
