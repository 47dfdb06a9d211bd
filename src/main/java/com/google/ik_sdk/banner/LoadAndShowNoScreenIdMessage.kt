package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import util.AdLogger

/** Thông báo khi thiếu screenId cho placement loadAndShowAd. */
object LoadAndShowNoScreenIdMessage: () -> String {
    /**
     * Load-and-show show-fail prefix combined with the NO_SCREEN_ID_AD code.
     */
    override fun invoke(): String {
        return AdLogger.withErrorCode(
            "loadAndShowAd_ onAdShowFail_ ",
            IKSdkErrorCode.NO_SCREEN_ID_AD
        )
    }
}
