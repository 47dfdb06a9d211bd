/*
 * Reads the native full-screen ad config from remote config, parses it into a DTO and saves it
 * through the ad config repository on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine task that fetches the native full screen ad config and stores it
internal class FetchNativeFullScreenTask {
    suspend fun run() = runCatching {
        RemoteConfigHolder.getRemoteConfigFb()?.getString("sdk_data_nt_fs")
            .let { SDKDataHolder.getObjectSdk(it, IKSdkNativeFullScreenDto::class.java) }
            ?.let { config ->
                AdConfigRepository.getInstance()?.let {
                    withContext(Dispatchers.IO) { it.saveFullScreenNativeAds(config) }
                }
            }
        // If parsing yields null or the repository has no instance, nothing is saved; any
        // exception is caught by runCatching, so run returns Result<Unit>.
        Unit
    }
}
