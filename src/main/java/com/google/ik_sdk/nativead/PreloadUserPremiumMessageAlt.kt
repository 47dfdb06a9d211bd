/*
 * Gives, word for word, the USER_PREMIUM preloadAd failure line of PreloadUserPremiumMessage.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadUserPremiumMessageAlt : () -> String {
    override fun invoke(): String = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.USER_PREMIUM}"
}
