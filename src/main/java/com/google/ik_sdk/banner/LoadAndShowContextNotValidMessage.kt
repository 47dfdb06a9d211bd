package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import util.AdLogger

/** Thông báo khi Context không hợp lệ cho loadAndShowAd. */
object LoadAndShowContextNotValidMessage: () -> String {
    /**
     * Load-and-show show-fail prefix combined with the CONTEXT_NOT_VALID code.
     */
    override fun invoke(): String {
        return AdLogger.withErrorCode(
            "loadAndShowAd_ onAdShowFail_ ",
            IKSdkErrorCode.CONTEXT_NOT_VALID
        )
    }
}
