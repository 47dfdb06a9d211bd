/*
 * Parses the sdk_data_reward_inter entry of the given JSON into an IKSdkRewardInterDto, logs the
 * parse result, and saves it through the repository on the IO dispatcher; exceptions are returned
 * as a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.RewardInterSaveLambda
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class RewardInterConfigLoader(private val configJson: JSONObject?) {

    suspend fun load(): Result<Unit> =
        runCatching {
            // If configJson is null, null is passed to the parser; JSONObject.getString throws
            // when the key is missing, which ends the load as a failed Result before logging.
            val config = SDKDataHolder.getObjectSdk(
                configJson?.getString("sdk_data_reward_inter"),
                IKSdkRewardInterDto::class.java
            )

            RemoteConfigHolder.run {
                reportStatus("getDefaultXml", SdkRewardLog(config))
            }

            config?.let {
                AdConfigRepository.getInstance()?.let { repo ->
                    withContext(Dispatchers.IO) { RewardInterSaveLambda(it, repo)() }
                }
            }
            Unit
        }
}
