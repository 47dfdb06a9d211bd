/*
 * Logs the start, records tracking for the purchased product through the controller, and then
 * tells the optional listener that the purchase succeeded.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo

internal class TrackPurchaseLambda(
    private val productId: String,
    private val purchaseInfo: PurchaseInfo,
) {
    suspend operator fun invoke() {
        IKBillingController.showLogD("whenProductPurchased", TrackingStartLog)
        IKBillingController.trackingIAP(productId, purchaseInfo)
        // Tracking has already finished before this point, and runCatching discards any exception
        // the listener throws.
        runCatching {
            IKBillingController.mListener?.onPurchaseSuccess(productId, purchaseInfo)
        }
    }
}
