/*
 * Lazy log line for a billing failure. The error code in the text is always
 * BILLING_CONTEXT_NOT_VALID, whatever the constructor arguments are.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** Лог деталей ошибки billing-фейла */
internal class LogBillingFailDetails(
    private val productId: String,
    private val buyMultipleTime: Boolean
) : () -> String {
    override fun invoke(): String =
        "productId=$productId, BuyMultipleTime=$buyMultipleTime onBillingFail_ ${IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID}"
}
