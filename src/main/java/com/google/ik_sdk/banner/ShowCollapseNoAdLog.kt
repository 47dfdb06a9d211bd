/*
 * Produces the same text as the fallback variant, for a collapse show with no server ad.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object ShowCollapseNoAdLog : () -> String {
    override fun invoke(): String = "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}"
}
