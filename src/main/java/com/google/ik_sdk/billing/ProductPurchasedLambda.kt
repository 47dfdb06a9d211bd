package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import app.ads.BillingExtrasListener

/** Lambda that forwards onProductPurchased to the extras listener with purchase details. */
private class ProductPurchasedLambda(
    private val listener: BillingExtrasListener,
    private val productId: String,
    private val info: PurchaseInfo?
) : () -> Unit {
    override fun invoke() {
        // Order id and token are null when info or its purchaseData is null; productId is always
        // passed.
        listener.onProductPurchased(
            productId,
            info?.purchaseData?.orderId,
            info?.purchaseData?.purchaseToken
        )
    }
}
