/*
 * Holds one PurchaseInfo so that a later suspending call can pass it to the handler's onPurchase.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.PurchaseInfo

internal class OnPurchaseLambda(
    private val handler: PurchaseHandler,
    private val purchaseInfo: PurchaseInfo,
) {
    suspend operator fun invoke() {
        handler.onPurchase(purchaseInfo)
    }
}
