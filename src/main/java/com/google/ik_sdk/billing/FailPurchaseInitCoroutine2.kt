/*
 * Tells a product's registered purchase callback that purchase initialization failed, then
 * unregisters that callback.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import billing.BillingProcess

suspend fun BillingProcess.failPurchaseInit(productId: String) {
    runCatching {
        purchaseCallbacks[productId]?.onPurchaseFailed(
            productId,
            IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE,
        )
        // Removing the entry after the notification stops the same callback from being notified
        // again. If onPurchaseFailed throws, runCatching swallows the exception and this removal
        // is skipped.
        purchaseCallbacks.remove(productId)
    }
}
