/*
 * Supplies, when invoked, a log line for a collapse show failure naming NO_AD_FROM_SERVER.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object CollapseFailLog : Function0<Any> {
    override fun invoke() = "showAdsCollapse_ onAdShowFail_ ${IKSdkErrorCode.NO_AD_FROM_SERVER}"
}
