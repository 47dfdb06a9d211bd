package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadNoDataMessage : () -> String {
    /**
     * Log text for a preload failure carrying the NO_DATA_TO_LOAD_AD error code.
     */
    override fun invoke(): String = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
}

/** The same line under the name the backup load (loadBackupAds) logs it. */
internal typealias NoDataLogMessage = PreloadNoDataMessage
