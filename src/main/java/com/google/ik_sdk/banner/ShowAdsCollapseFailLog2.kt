/*
 * Formats a collapse show-failure log line whose error code is always USER_PREMIUM.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import logformat.AdLogger

internal object ShowAdsCollapseFailLog2 : () -> String {
    override fun invoke() = AdLogger.formatErrorCode(
        "showAdsCollapse_ onAdShowFail_ ",
        IKSdkErrorCode.USER_PREMIUM
    )
}
