/*
 * Produces exactly the same text as ShowAdsCollapseErrorLog, ending with NO_AD_FROM_SERVER.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

val ShowAdsCollapseLog: () -> String = {
    "showAdsCollapse_ onAdShowFail_ " + IKSdkErrorCode.NO_AD_FROM_SERVER
}
