/*
 * Lazily reports whether reward config data is present; a null dto or null or empty data counts as
 * absent.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.google.ik_sdk.core.toLogStatus

class RewardConfigMessage(private val dto: IKSdkProdRewardDto?) : () -> String {
    override fun invoke(): String {
        val data = dto
        return "configReward=${(!data?.data.isNullOrEmpty()).toLogStatus()}"
    }
}
