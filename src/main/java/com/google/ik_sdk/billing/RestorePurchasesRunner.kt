/*
 * Suspending task that asks the billing controller to restore purchases for a result listener,
 * optionally forcing a refresh.
 */
package com.google.ik_sdk.billing

import app.ads.BillingResultListener

class RestorePurchasesRunner(
    private val billingManager: BillingController,
    private val request: BillingResultListener,
    private val forceRefresh: Boolean
) {
    suspend fun run(): Unit {
        billingManager.restorePurchases(request, forceRefresh)
    }
}
