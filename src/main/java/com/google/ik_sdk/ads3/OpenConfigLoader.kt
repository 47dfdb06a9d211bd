/*
 * Reads the "sdk_data_reward" string from the remote config in RemoteConfigHolder and parses it
 * into IKSdkRewardDto through SDKDataHolder. When a DTO and a repository instance both exist, it
 * runs RewardCacheSaveLambda on the IO dispatcher to store it. Anything thrown along the way comes
 * back as a failed Result instead of propagating.
 */
package com.google.ik_sdk.ads3

import kotlinx.coroutines.CoroutineScope
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.OpenCacheSaveLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Đọc JSON `sdk_data_open` → [IKSdkOpenDto], lưu qua repository trên IO.
 *
 * **type:** `suspend fun load(): Result<Unit>` — mọi lỗi được gói vào [Result].
 */
class OpenConfigLoader {
    suspend fun load(): Result<Unit> =
        runCatching {
            val remoteConfig = RemoteConfigHolder.firebaseRemoteConfig
            val jsonString = remoteConfig?.getString("sdk_data_open")
            val dto = SDKDataHolder.getObjectSdk(jsonString, IKSdkOpenDto::class.java)
            // When there is no DTO or no repository, nothing is saved and the call still returns a
            // successful Result.
            if (dto != null) {
                AdConfigRepository.getInstance()?.let { repo ->
                    withContext(Dispatchers.IO) {
                        (OpenCacheSaveLambda(dto, repo) as suspend CoroutineScope.() -> Any?)(this)
                    }
                }
            }
        }
}
