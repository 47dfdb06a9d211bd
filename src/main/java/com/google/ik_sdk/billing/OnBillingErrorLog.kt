/*
 * Builds an onBillingError log message that ends with the error code's text.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class OnBillingErrorLog(
    val code: IKSdkBillingErrorCode,
): () -> String {
    override fun invoke() = "onBillingError $code"
}
