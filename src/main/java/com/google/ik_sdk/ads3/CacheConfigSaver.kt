/*
 * Copies the Firebase Remote Config value under "cache_config" into preferences. It stores the
 * JSON text first, then the save time in milliseconds, each write on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.ik_sdk.storage.SetLongPref
import com.google.ik_sdk.storage.SetStringPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CacheConfigSaver {
    suspend fun run(): Result<Unit> = runCatching {
        // A null registry value falls back to empty text, so a blank value writes nothing and the
        // run still succeeds. Any exception is returned as a failed Result.
        val json = (RemoteConfigHolder.registry.value as FirebaseRemoteConfig?)?.getString("cache_config") ?: ""
        if (json.isNotBlank()) {
            withContext(Dispatchers.IO) {
                SetStringPref("cache_ads_dto", json).run()
            }
            // The timestamp is taken only after the JSON write finishes, so it marks when the
            // cached text was stored.
            val now = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                SetLongPref("cache_ads_time", now).run()
            }
        }
    }
}
