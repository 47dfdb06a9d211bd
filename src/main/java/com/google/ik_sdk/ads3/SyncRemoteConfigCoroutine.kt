/*
 * Copies each remote config entry whose key is not in ExcludedKeys into
 * RemoteConfigHolder.remoteMap. It then serializes the whole map with Gson and stores it under
 * remote_config_data on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.gson.Gson
import com.google.ik_sdk.core.ExcludedKeys
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun syncRemoteConfig(): Result<Unit> {
    // Exceptions here are caught and dropped, so the save below still runs with whatever entries
    // were copied.
    runCatching {
        val remoteConfig = RemoteConfigHolder.registry.value
        remoteConfig?.all?.let { allConfigs ->
            allConfigs.entries.forEach { (key, value) ->
                if (key !in ExcludedKeys.keys) {
                    val values = IKRemoteConfigValue(value)
                    RemoteConfigHolder.remoteMap[key] = values
                }
            }
        }
    }

    return runCatching {
        val jsonString = Gson().toJson(RemoteConfigHolder.remoteMap)
        withContext(Dispatchers.IO) {
            setString("remote_config_data", jsonString)
        }
    }
}
