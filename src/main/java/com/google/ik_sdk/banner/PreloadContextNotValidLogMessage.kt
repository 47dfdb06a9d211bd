package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import util.AdLogger

/** Ghi log khi Context không hợp lệ cho preloadAd. */
object PreloadContextNotValidLogMessage: () -> String {
    /**
     * Same text as PreloadContextNotValidMessage: preload load-fail prefix with CONTEXT_NOT_VALID.
     */
    override fun invoke(): String {
        return AdLogger.withErrorCode(
            "preloadAd_ onAdLoadFail_ ",
            IKSdkErrorCode.CONTEXT_NOT_VALID
        )
    }
}
