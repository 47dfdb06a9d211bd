/*
 * Builds the recall failure log text with the USER_PREMIUM error code only when invoked.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

private object ReCallPremiumLog : () -> String {
    override fun invoke() = "loadFail: ${IKSdkErrorCode.USER_PREMIUM}"
}
