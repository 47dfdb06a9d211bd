/*
 * Logs the cache_config string from a JSON config, then stores it in preferences together with the
 * current time.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.storage.SetLongPref
import com.google.ik_sdk.storage.SetStringPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class CacheConfigSaver2(private val config: JSONObject?) {

  suspend fun save(): Result<Unit> {
    return runCatching {
      // A null config gives an empty string. If the key is missing, org.json's getString throws,
      // and runCatching turns that into a failed Result.
      val cacheConfig = config?.getString("cache_config") ?: ""
      RemoteConfigHolder.showLog("getDefaultXml", CacheLog(cacheConfig))
      // The cache time is only stored together with a non-blank config
      if (cacheConfig.isNotBlank()) {
        withContext(Dispatchers.IO) { SetStringPref("cache_ads_dto", cacheConfig).invoke() }
        withContext(Dispatchers.IO) { SetLongPref("cache_ads_time", System.currentTimeMillis()).invoke() }
      }
      Unit
    }
  }
}
