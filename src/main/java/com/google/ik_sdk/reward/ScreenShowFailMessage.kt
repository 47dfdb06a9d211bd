/*
 * Builds a log text naming the screen and the DISABLE_SHOW code, only when invoked.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class ScreenShowFailMessage(val screen: String) : Function0<String> {
    override fun invoke(): String {
        return "screen = $screen, show fail: ${IKSdkErrorCode.DISABLE_SHOW}"
    }
}
