package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Produces the same NO_AD_FROM_SERVER show failure text as ShowAdsCollapseFailLog, as a separate
 * function object.
 */
internal object ShowAdsCollapseFailMessage : () -> String {
    override fun invoke(): String {
        return "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}"
    }
}
