/*
 * Parses the reward-inter JSON from the remote config registry and, when that yields an object,
 * saves it through the repository on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun preloadRewardInter(): Result<Unit> {
    return runCatching {
        val remoteConfig = RemoteConfigHolder.registry.value
        val rewardInterData: String? = remoteConfig?.getString("sdk_data_reward_inter")
        val sdkRewardInter = SDKDataHolder.getObjectSdk(
            rewardInterData,
            IKSdkRewardInterDto::class.java
        )
        if (sdkRewardInter != null) {
            // A missing repository ends the block early and still produces a successful Result;
            // any thrown exception yields a failed one.
            val repo = AdConfigRepository.getInstance() ?: return@runCatching
            withContext(Dispatchers.IO) { repo.saveRewardInter(sdkRewardInter) }
        }
    }
}
