/*
 * Reports a failed purchase start to the callback registered for productId in
 * BillingProcess.purchaseCallbacks, then removes that registration.
 */
package com.google.ik_sdk.billing

import billing.BillingProcess
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class FailPurchaseInitCoroutine(
    private val coordinator: BillingProcess,
    private val productId: String
) {
    suspend fun run() {
        // Exceptions are swallowed. If onPurchaseFailed throws, the remove below is skipped and
        // the entry stays.
        runCatching {
            coordinator.purchaseCallbacks[productId]?.onPurchaseFailed(
                productId,
                IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE
            )
            coordinator.purchaseCallbacks.remove(productId)
        }
    }
}
