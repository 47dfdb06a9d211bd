/*
 * Reads the sdk_data_mrec remote config string, converts it to an IKSdkMRECDto and saves it
 * through MrecSaver on the IO dispatcher; any exception thrown along the way is returned as a
 * failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.MrecSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MrecConfigLoader2 {
    suspend fun load(): Result<Unit> =
        runCatching {
            SDKDataHolder.getObjectSdk(
                RemoteConfigHolder.remoteConfig?.getString("sdk_data_mrec"),
                IKSdkMRECDto::class.java
            )?.let {
                // Nothing is saved when the parsed config or the repository instance is null.
                AdConfigRepository.getInstance()?.let { repo ->
                    withContext(Dispatchers.IO, MrecSaver(it, repo))
                }
            }
            Unit
        }
}
