package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import util.AdLogger

/** Thông báo khi thiếu screenId cho placement preloadAd. */
object PreloadNoScreenIdMessage: () -> String {
    /**
     * Same text as PreloadNoScreenIdLogMessage: preload load-fail prefix with NO_SCREEN_ID_AD.
     */
    override fun invoke(): String {
        return AdLogger.withErrorCode(
            "preloadAd_ onAdLoadFail_ ",
            IKSdkErrorCode.NO_SCREEN_ID_AD
        )
    }
}
