/*
 * A function object that yields the show-fail message for a screen, carrying the NO_SCREEN_ID_AD
 * error code.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ScreenNoIdShowFailLog(val screen: String) : () -> String {
    override fun invoke(): String {
        return "screen = $screen, show fail: ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
    }
}
