/*
 * Log message lambda reporting a display-ad load failure with the user-premium error code.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadDisplayAdPremiumMessage : () -> Any {
    override fun invoke(): Any {
        return "loadDisplayAd onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}"
    }
}
