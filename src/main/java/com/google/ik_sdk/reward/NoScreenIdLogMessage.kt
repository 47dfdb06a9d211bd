/*
 * Lazily builds the log line for a screen whose show failed with NO_SCREEN_ID_AD.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class NoScreenIdLogMessage(private val screen: String) : () -> String {
    override fun invoke(): String = "screen = $screen, show fail: ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
}
