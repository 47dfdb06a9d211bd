/*
 * Lazy debug message reporting, via AppUtils.statusLabel, whether rewarded-interstitial SDK data
 * is present.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto

internal class SdkRewardLog(private val sdkRewardInter: IKSdkRewardInterDto?) : () -> String {
    override fun invoke(): String {
        return "sdkReward=${AppUtils.statusLabel(sdkRewardInter != null)}"
    }
}
