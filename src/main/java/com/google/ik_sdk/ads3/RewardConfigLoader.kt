/*
 * Reads the "sdk_data_open" string from the Firebase remote config in RemoteConfigHolder and
 * parses it into IKSdkOpenDto through SDKDataHolder. When a DTO and a repository instance both
 * exist, OpenCacheSaveLambda saves it on the IO dispatcher. Exceptions end up as a failed Result,
 * so callers check the Result instead of catching.
 */
package com.google.ik_sdk.ads3

import kotlinx.coroutines.CoroutineScope
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.RewardCacheSaveLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Đọc `sdk_data_reward` từ Firebase → [IKSdkRewardDto], lưu qua repository trên IO.
 *
 * **type:** `suspend fun load(): Result<Unit>` — mọi lỗi được gói vào [Result].
 */
class RewardConfigLoader {
    suspend fun load(): Result<Unit> =
        runCatching {
            val remoteConfig = RemoteConfigHolder.firebaseRemoteConfig
            val jsonString = remoteConfig?.getString("sdk_data_reward")
            val dto = SDKDataHolder.getObjectSdk(jsonString, IKSdkRewardDto::class.java)
            // A null DTO or a missing repository skips the save, yet the Result is still a
            // success, so success does not prove anything was stored.
            if (dto != null) {
                AdConfigRepository.getInstance()?.let { repo ->
                    withContext(Dispatchers.IO) {
                        (RewardCacheSaveLambda(dto, repo) as suspend CoroutineScope.() -> Any?)(this)
                    }
                }
            }
        }
}
