/*
 * Builds a log message for a product's billing failure, always citing the
 * BILLING_CONTEXT_NOT_VALID error code.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class BillingFailLog2(
    private val productId: String
): Function0<String> {
    override fun invoke(): String {
        return "productId=$productId onBillingFail_ ${IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID}"
    }
}
