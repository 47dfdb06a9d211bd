/*
 * Builds, on each call, the text "onInitError" followed by the billing error code given at
 * construction.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

internal class InitErrorMessage(private val errorCode: IKSdkBillingErrorCode) : () -> String {
    override fun invoke(): String {
        return "onInitError $errorCode"
    }
}
