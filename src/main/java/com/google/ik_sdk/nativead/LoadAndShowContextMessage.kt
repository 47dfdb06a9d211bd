/*
 * Log message lambda reporting a load-and-show failure with the invalid-context error code.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadAndShowContextMessage : () -> Any {
    override fun invoke(): Any {
        return "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
    }
}
