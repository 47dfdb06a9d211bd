/*
 * Gives the same CONTEXT_NOT_VALID preloadAd failure line as PreloadContextInvalidMessage does.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadContextInvalidMessageAlt : () -> String {
    override fun invoke(): String = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
}
