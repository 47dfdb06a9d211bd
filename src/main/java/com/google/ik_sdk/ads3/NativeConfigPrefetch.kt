/*
 * Reads the sdk_data_native string from the remote config registry, parses it into a native ad DTO
 * and saves it through the repository's cache lambda on the IO dispatcher. Exceptions end up in
 * the returned Result.
 */
package com.google.ik_sdk.ads3

import kotlinx.coroutines.CoroutineScope
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.NativeCacheSaveLambda
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun prefetchNativeConfig(): Result<Unit> {
    return runCatching {
        val json = RemoteConfigHolder.registry.value?.getString("sdk_data_native")
        // Nothing is saved when parsing yields null or no repository instance exists.
        SDKDataHolder.getObjectSdk(json, IKSdkNativeDto::class.java)?.let { dto ->
            AdConfigRepository.getInstance()?.let { repo ->
                withContext(Dispatchers.IO) {
                    (com.google.ik_sdk.dao.NativeCacheSaveLambda(dto, repo) as suspend CoroutineScope.() -> Any?)(this)
                }
            }
        }
    }
}
