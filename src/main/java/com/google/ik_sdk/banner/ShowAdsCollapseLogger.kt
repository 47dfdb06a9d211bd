package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Builds the log message for the showAdsCollapse failure path, embedding the CONTEXT_NOT_VALID
 * error code.
 */
internal object ShowAdsCollapseLogger : () -> Any {
    override fun invoke(): Any {
        return "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
    }
}
