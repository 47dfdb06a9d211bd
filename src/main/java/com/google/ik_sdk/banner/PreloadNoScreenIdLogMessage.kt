/*
 * Supplies the preloadAd load-failure log text for a missing screen id, built each time it is
 * invoked.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import util.AdLogger

object PreloadNoScreenIdLogMessage : () -> String {
    override fun invoke() : String {
        return AdLogger.withErrorCode(
            "preloadAd_ onAdLoadFail_ ",
            IKSdkErrorCode.NO_SCREEN_ID_AD
        )
    }
}
