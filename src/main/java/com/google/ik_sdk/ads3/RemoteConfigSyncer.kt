/*
 * Copies each remote config entry whose key is not in ExcludedKeys into
 * RemoteConfigHolder.remoteConfigValues. It then serializes the whole map with Gson and writes it
 * to the remote_config_data preference on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.gson.Gson
import com.google.ik_sdk.core.ExcludedKeys
import com.google.ik_sdk.storage.SetStringPref
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoteConfigSyncer {

    suspend fun sync(): Result<Unit> =
        runCatching {
            // The inner runCatching lets a failed read still persist the existing map, so only
            // serialization or write errors fail the Result.
            runCatching {
                RemoteConfigHolder.remoteConfig?.getAll()?.let { all ->
                    for ((key, value) in all) {
                        // Excluded keys keep whatever value the map already held.
                        if (!ExcludedKeys.keys.contains(key)) {
                            RemoteConfigHolder.remoteConfigValues[key] = IKRemoteConfigValue(value)
                        }
                    }
                }
            }

            val json = Gson().toJson(RemoteConfigHolder.remoteConfigValues)
            withContext(Dispatchers.IO, SetStringPref("remote_config_data", json))
        }
}
