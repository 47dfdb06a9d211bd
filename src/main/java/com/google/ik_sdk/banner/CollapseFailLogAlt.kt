/*
 * Builds the same collapse-show failure text as CollapseFailLog, naming NO_AD_FROM_SERVER, each
 * time it is invoked.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object CollapseFailLogAlt : Function0<Any> {
    override fun invoke() = "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}"
}
