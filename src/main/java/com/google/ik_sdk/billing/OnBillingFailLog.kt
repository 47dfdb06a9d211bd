/*
 * Builds a fixed log message naming the BILLING_CONTEXT_NOT_VALID code, with a leading space.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

object OnBillingFailLog : () -> String {
    override fun invoke() = " onBillingFail_ ${IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID}"
}
