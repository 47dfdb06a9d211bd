/*
 * Builds a log line saying whether a reward config exists, with AppUtils.statusLabel turning that
 * presence into its label.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.google.ik_sdk.core.AppUtils

internal class RewardLogMessage(private val reward: IKSdkRewardDto?) : Function0<String> {

  override fun invoke(): String {
    return "sdkReward=${AppUtils.statusLabel(reward != null)}"
  }
}
