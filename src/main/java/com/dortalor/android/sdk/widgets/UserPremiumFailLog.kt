/*
 * Reusable singleton lambda that builds the show-failure log text for the USER_PREMIUM error code.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object UserPremiumFailLog : () -> String {
    override fun invoke(): String {
        return "showFail: ${IKSdkErrorCode.USER_PREMIUM}"
    }
}
