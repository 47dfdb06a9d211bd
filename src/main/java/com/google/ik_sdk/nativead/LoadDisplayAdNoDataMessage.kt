/*
 * Log message lambda reporting a display-ad load failure with the no-data-to-load error code.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadDisplayAdNoDataMessage : () -> Any {
    override fun invoke(): Any {
        return "loadDisplayAd onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
    }
}
