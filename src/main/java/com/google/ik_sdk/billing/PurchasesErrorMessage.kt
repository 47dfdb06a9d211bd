/*
 * Builds a log message made of "onPurchasesError" followed by the error code's string form.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class PurchasesErrorMessage(
    private val errorCode: IKSdkBillingErrorCode,
) : () -> String {
    override fun invoke(): String = "onPurchasesError $errorCode"
}
