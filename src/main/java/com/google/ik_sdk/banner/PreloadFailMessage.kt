package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Builds, on each call, the preload failure log text that carries the NO_DATA_TO_LOAD_AD error
 * code.
 */
internal object PreloadFailMessage : () -> String {
    override fun invoke(): String {
        return "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
    }
}
