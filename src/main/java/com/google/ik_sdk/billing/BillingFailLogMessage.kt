/*
 * Builds a log line naming the billing error code when invoked as a function.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class BillingFailLogMessage(private val errorCode: IKSdkBillingErrorCode) : () -> String {
    override fun invoke(): String = "handlePurchase onBillingFail_ $errorCode"
}
