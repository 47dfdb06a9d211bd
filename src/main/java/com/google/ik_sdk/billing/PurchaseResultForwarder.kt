/*
 * Adapts product-detail results to a PurchaseDetailsCallback. Each outcome is wrapped in a small
 * object and passed to IKBillingController.postResult instead of calling the callback directly.
 */
package com.google.ik_sdk.billing

import callbacks.PurchaseDetailsCallback
import com.dortalor.android.sdk.billing.dto.SdkProductDetails as ProductDetails
import com.dortalor.android.sdk.billing.IKBillingController

internal class PurchaseResultForwarder(
    private val callback: PurchaseDetailsCallback
) : ProductDetailsListener {
    override fun onPurchasesReceived(productDetails: List<ProductDetails>) {
        IKBillingController.postResult(
            FirstProductDetailsDelivery(callback, productDetails))
    }

    override fun onError(error: String) {
        IKBillingController.postResult(
            ErrorCallbackInvoker(callback, error))
    }
}
