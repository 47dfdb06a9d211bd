/*
 * Requests one subscription's listing details from IKBillingController's billing process through
 * ProductDetailsCallbackAdapter. If no process exists, the callback never fires.
 */
package com.google.ik_sdk.billing

import app.ads.ResultCallback2
import com.dortalor.android.sdk.billing.IKBillingController

internal class SubscriptionListingFetcher(
    private val subscriptionId: String,
    private val callback: ResultCallback2?
) {
    suspend fun fetch() {
        IKBillingController.mBillingProcess?.getSubscriptionListingDetailsAsync(
            subscriptionId,
            ProductDetailsCallbackAdapter(callback)
        )
    }
}
