/*
 * Builds, on each call, the load-and-show failure log text that carries the CONTEXT_NOT_VALID
 * error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadAndShowFailMessage2 : () -> String {
    override fun invoke(): String {
        return "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
    }
}
