package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadNoDataMessageAlt : () -> String {
    /**
     * Produces the same text as PreloadNoDataMessage. Edit both to keep the logs matching.
     */
    override fun invoke(): String = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
}

/** The same line under the name the full-screen load (nativeLoadCoroutine) logs it. */
internal val loadStartLog: () -> String get() = PreloadNoDataMessageAlt
