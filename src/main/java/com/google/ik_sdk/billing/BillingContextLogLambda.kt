/*
 * Lazily builds a debug message that pairs a product id with the invalid-billing-context error
 * code for a multiple-purchase failure.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class BillingContextLogLambda(
    private val productId: String,
) : () -> String {
    override fun invoke(): String {
        return "productId=".plus(productId)
            .plus(", purchaseMultipleTime onBillingFail_ ".plus(IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID))
    }
}
