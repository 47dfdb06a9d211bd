/*
 * Builds a log line that pairs the screen id with the USER_PREMIUM error code.
 */
package com.dortalor.android.sdk.widgets

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class LoadAdCoreUserPremiumLog(private val screenId: String) : () -> String {
    override fun invoke(): String = "screen = $screenId, error: ${IKSdkErrorCode.USER_PREMIUM}"
}
