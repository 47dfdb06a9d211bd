/*
 * Builds the show-start message on each invoke, naming the screen and the ad format from the
 * reward detail.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto

internal class ShowStartLog(val screen: String, val rewardDetail: IKSdkProdRewardDetailDto) :
    () -> String {
    override fun invoke(): String {
        return "screen = $screen, start show adFormat: ${rewardDetail.adFormat}"
    }
}
