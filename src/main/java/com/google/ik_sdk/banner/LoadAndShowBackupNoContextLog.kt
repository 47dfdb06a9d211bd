/*
 * Supplies the log text for a backup show that fails with the invalid-context error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object LoadAndShowBackupNoContextLog : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
}
