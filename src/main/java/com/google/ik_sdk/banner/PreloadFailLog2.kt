/*
 * Builds, when invoked, a preload-failure log message tagged with the USER_PREMIUM error code.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import logging.AdLogger

object PreloadFailLog2 : () -> Any? {
    override fun invoke(): Any = AdLogger.messageWithCode("preloadAd_ onAdLoadFail_ ", IKSdkErrorCode.USER_PREMIUM)
}
