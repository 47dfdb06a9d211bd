/*
 * Formats a backup show-failure log line whose error code is always CONTEXT_NOT_VALID.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import logformat.AdLogger

internal object ShowFailLogMessage3 : () -> String {
    override fun invoke() = AdLogger.formatErrorCode(
        "loadAndShowBackupAd_ onAdShowFail_ ",
        IKSdkErrorCode.CONTEXT_NOT_VALID
    )
}
