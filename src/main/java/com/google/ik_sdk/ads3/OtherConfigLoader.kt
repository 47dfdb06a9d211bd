/*
 * Loads the other_config_data remote string into the adapter cache and saves it to preferences.
 */
package com.google.ik_sdk.ads3

import com.google.gson.Gson
import com.google.ik_sdk.storage.SetStringPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OtherConfigLoader {

    suspend fun load() = runCatching {
        val remote = RemoteConfigHolder.registry.value
        val json = remote?.getString("other_config_data") ?: ""

        runCatching {
            // Empty input parses to null, so adapterMap keeps its value but the empty string is
            // still saved. A parse exception skips saving.
            val map = Gson().fromJson(json, HashMap::class.java)
            if (!map.isNullOrEmpty()) AdapterCache.adapterMap = map
            withContext(Dispatchers.IO) {
                SetStringPref("other_config_data", json)()
            }
        }
    }
}
