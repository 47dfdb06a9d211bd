/*
 * Deferred call that tells a non-null billing listener that its purchase history was restored.
 */
package com.google.ik_sdk.billing

import app.ads.BillingListener

class PurchaseHistoryRestoredRunner(
    private val listener: BillingListener
) : Function0<Unit> {
    override fun invoke() {
        listener.onPurchaseHistoryRestored()
    }
}
