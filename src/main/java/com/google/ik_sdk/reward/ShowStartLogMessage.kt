/*
 * Lazily builds the log line announcing that a show is starting on a screen, naming the adFormat
 * taken from its reward detail.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto

class ShowStartLogMessage(
    private val screen: String,
    private val rewardDetail: IKSdkProdRewardDetailDto
) : () -> String {
    override fun invoke(): String =
        "screen = $screen, start show adFormat: ${rewardDetail.adFormat}"
}
