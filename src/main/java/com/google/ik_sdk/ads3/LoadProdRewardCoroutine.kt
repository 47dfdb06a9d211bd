/*
 * Parses the reward config from a remote config JSON object and registers a log message for it. It
 * replaces the stored reward config on the IO dispatcher only when the config holds entries and a
 * repository instance exists. Thrown exceptions become a failed Result, while early returns still
 * give a successful one.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.ProdRewardReplaceLambda
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun CoroutineScope.loadProdReward(json: JSONObject?): Result<Unit> =
    runCatching<Unit> {
        val data = json?.getString("prod_data_reward")
        val parsed = SDKDataHolder.getObject(data, IKSdkProdRewardDto::class.java)
        RemoteConfigHolder.register("getDefaultXml", RewardConfigMessage(parsed))
        // Only a config with reward entries is stored
        val isInvalid = parsed?.data?.isNullOrEmpty() ?: true
        if (isInvalid) return@runCatching
        parsed?.let {
            val repository = AdConfigRepository.getInstance() ?: return@runCatching
            withContext(Dispatchers.IO, ProdRewardReplaceLambda(it, repository, null) as suspend CoroutineScope.() -> Any?)
        }
    }
