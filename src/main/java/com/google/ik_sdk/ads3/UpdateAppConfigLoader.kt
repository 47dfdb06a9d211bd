/*
 * Syncs remote config on the Default dispatcher, then notifies success on Main, caches the
 * "update_app_config" string, logs, and finally runs one refresh unless one is already marked
 * running.
 */
package com.google.ik_sdk.ads3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateAppConfigLoader {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            RemoteConfigSyncer().sync()
        }
        withContext(Dispatchers.Main) {
            SuccessNotifier2()(this)
        }
        val fbRemoteConfig = RemoteConfigManager.remoteConfig.value
        // A missing config caches an empty string.
        val updateAppConfig = fbRemoteConfig?.getString("update_app_config") ?: ""
        AdapterConfigCache.configJson = updateAppConfig

        RemoteConfigManager.logDefault(
            functionName = "FirebaseRemoteCallback",
            lazyMessage = FetchConfigLogMessage
        )

        // The flag keeps a refresh from starting while another is in progress; it is cleared once
        // refresh returns.
        if (RemoteConfigManager.isRunning) {
            return
        }
        RemoteConfigManager.isRunning = true
        RemoteConfigManager.refresh(null)
        RemoteConfigManager.isRunning = false
    }
}
