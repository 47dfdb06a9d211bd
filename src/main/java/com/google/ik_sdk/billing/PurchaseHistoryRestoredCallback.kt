/*
 * Deferred call to onPurchaseHistoryRestored, which BillingListenerPoster posts as an object
 * rather than a lambda.
 */
package com.google.ik_sdk.billing

import app.ads.BillingExtrasListener

internal class PurchaseHistoryRestoredCallback(
    private val listener: BillingExtrasListener
) : () -> Unit {
    override fun invoke() = listener.onPurchaseHistoryRestored()
}
