/*
 * Stores a reward-inter DTO in SdkCacheState.rewardInterCache with the current time, then replaces
 * the DAO's stored entries with it.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto
import kotlin.Result

internal class RewardInterSaveLambda(
    private val dto: IKSdkRewardInterDto,
    private val repository: AdConfigRepository
) {

    // Updates the in-memory cache, then replaces the stored entry.
    suspend operator fun invoke(): Result<Unit> {
        runCatching { SdkCacheState.rewardInterCache = System.currentTimeMillis() to dto }
        // A failed delete is ignored, so the insert still runs.
        runCatching { repository.dao.deleteAllSDKRewardInter() }
        return runCatching { repository.dao.insertSDKRewardInter(dto) }
    }
}
