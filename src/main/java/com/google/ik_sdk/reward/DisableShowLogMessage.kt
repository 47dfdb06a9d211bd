/*
 * Lazily builds the log line for a screen whose show failed with DISABLE_SHOW.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class DisableShowLogMessage(private val screen: String) : () -> String {
    override fun invoke(): String = "screen = $screen, show fail: ${IKSdkErrorCode.DISABLE_SHOW}"
}
