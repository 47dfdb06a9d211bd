/*
 * Parses the "sdk_data_reward" entry of the given JSON into an IKSdkRewardDto, logs the outcome,
 * and caches the DTO through RewardCacheSaveLambda on Dispatchers.IO. Any exception becomes a
 * failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.RewardCacheSaveLambda
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class LoadRewardConfigTask(
    private val json: JSONObject?,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> = runCatching {
        // If the key is missing, getString throws and the Result fails before anything is logged.
        // A null json skips the lookup instead.
        val reward = SDKDataHolder.getObjectSdk(
            json?.getString("sdk_data_reward"),
            IKSdkRewardDto::class.java
        )
        RemoteConfigHolder.log("getDefaultXml", RewardLogMessage(reward))
        reward?.also { dto ->
            AdConfigRepository.getInstance()?.let { repository ->
                withContext(Dispatchers.IO) {
                    (RewardCacheSaveLambda(dto, repository) as suspend CoroutineScope.() -> Any?)(this)
                }
            }
        }
    }
}
