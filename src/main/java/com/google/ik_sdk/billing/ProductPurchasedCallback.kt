/*
 * When invoked, reports a completed purchase to a BillingListener, first with the product id and
 * order id and then, for DetailedBillingListener instances, with the full purchase info.
 */
package com.google.ik_sdk.billing

import app.ads.BillingListener
import app.ads.DetailedBillingListener
import com.dortalor.android.sdk.billing.dto.PurchaseInfo

class ProductPurchasedCallback(
    val callback: BillingListener,
    val productId: kotlin.String,
    val purchaseInfo: PurchaseInfo?
) : Function0<Unit> {
    public override fun invoke() {
        // The order id stays null when either purchaseInfo or its purchaseData is null; the
        // listener is still called.
        var orderId: String? = null
        val info = this.purchaseInfo
        if (info != null) {
            val purchaseData = info.purchaseData
            if (purchaseData != null) {
                orderId = purchaseData.orderId
            }
        }

        this.callback.onProductPurchased(this.productId, orderId)
        val detailedCallback = this.callback
        // Only detailed listeners get this second call, always after onProductPurchased, and it
        // may receive a null purchaseInfo.
        if (detailedCallback is DetailedBillingListener) {
            detailedCallback.onDetailProductPurchased(this.purchaseInfo)
        }

    }
}
