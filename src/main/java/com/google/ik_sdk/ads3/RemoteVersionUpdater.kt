/*
 * Copies the "remote_version" remote config value into preferences on the IO dispatcher and then
 * into the analytics user property. A missing config or blank value stops before either write.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.ik_sdk.storage.SetStringPref
import com.google.ik_sdk.ads3.IKSdkApplication as AppContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteVersionUpdater {
    suspend fun run(): Result<Unit> = runCatching {
        val fbRemoteConfig = RemoteConfigManager.remoteConfig.value
        var version = fbRemoteConfig?.getString("remote_version") ?: ""
        if (version.isBlank()) {
            return@runCatching
        }
        // The preference is written even when no context is available below.
        withContext(Dispatchers.IO) {
            SetStringPref("remote_version", version).run()
        }
        // Without an application context the analytics property is skipped.
        AppContextProvider.context()?.let {
            FirebaseAnalytics.getInstance(it).apply {
                setUserProperty("remote_version", version)
            }
        }
    }
}
