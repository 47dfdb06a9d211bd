/*
 * Lazily builds a log message naming the billing error code, computed only when invoked.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class BillingFailLog(private val errorCode: IKSdkBillingErrorCode) : () -> String {
    override fun invoke(): String = " onBillingFail_ $errorCode"
}
