package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import util.AdLogger

/** Thông báo khi người dùng premium với preloadAd. */
object PreloadUserPremiumMessage: () -> String {
    /**
     * Preload load-fail prefix combined with the USER_PREMIUM error code.
     */
    override fun invoke(): String {
        return AdLogger.withErrorCode(
            "preloadAd_ onAdLoadFail_ ",
            IKSdkErrorCode.USER_PREMIUM
        )
    }
}
