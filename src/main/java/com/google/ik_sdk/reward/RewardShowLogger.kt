/*
 * Lazily builds the log line naming the screen and the detail config's ad format when showing
 * starts.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto

class RewardShowLogger(
    val screen: String,
    val detailDto: IKSdkProdRewardDetailDto,
) : () -> String {
    override fun invoke(): String {
        return "screen = $screen, start show adFormat: ${detailDto.adFormat}"
    }
}
