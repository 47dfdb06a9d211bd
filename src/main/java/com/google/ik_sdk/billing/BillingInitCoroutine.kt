/*
 * Finishes billing setup: it restores owned purchases if they have not been restored yet, marks
 * billing initialized, then notifies the listener of the restore and of initialization, in that
 * order.
 */
package com.google.ik_sdk.billing

import billing.BillingProcess

internal suspend fun BillingProcess.initBillingCoroutine() {
    // This is read once, so both branches below agree even after setPurchaseHistoryRestored
    // changes the stored flag.
    val shouldRestore = !isPurchaseHistoryRestored()

    if (shouldRestore) {
        loadOwnedPurchasesFromGoogleAsync(null)
    }
    isBillingInitialized = true

    if (shouldRestore) {
        setPurchaseHistoryRestored()
        if (billingListener != null) {
            billingListener?.onPurchaseHistoryRestored()
        }
    }

    if (billingListener != null) {
        billingListener?.onBillingInitialized()
    }
}
