/*
 * Lambda building a message that ends with NO_AD_FROM_SERVER's string form.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

val ShowAdsCollapseErrorLog: () -> String = {
    "showAdsCollapse_ onAdShowFail_ " + IKSdkErrorCode.NO_AD_FROM_SERVER
}
