/*
 * Yields the same text as ScreenNoIdShowFailLog: the screen plus the NO_SCREEN_ID_AD show-fail
 * code.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ScreenNoIdShowFailMessage(val screen: String) : () -> String {
    override fun invoke(): String {
        return "screen = $screen, show fail: ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
    }
}
