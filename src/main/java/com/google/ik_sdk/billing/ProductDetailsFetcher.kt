/*
 * Requests listing details for one product from the shared billing process and routes the results
 * to the listener through a ProductListCallback. If there is no billing process, the method
 * returns without calling the listener.
 */
package com.google.ik_sdk.billing

import app.ads.ResultCallback2
import com.dortalor.android.sdk.billing.IKBillingController

internal class ProductDetailsFetcher(
    private val productId: String,
    private val listener: ResultCallback2,
) {
    suspend operator fun invoke() {
        IKBillingController.mBillingProcess
            ?.getPurchaseListingDetailsAsync(
                productId = productId,
                listener = ProductListCallback(listener),
            ) ?: return
    }
}
