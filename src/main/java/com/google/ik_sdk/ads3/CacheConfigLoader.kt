/*
 * Decides whether remote config must be refetched by comparing stored cache settings with the time
 * since the last cache write, and starts the fetch when due. runCatching swallows any exception,
 * so callers never see an error.
 */
package com.google.ik_sdk.ads3

import com.google.gson.Gson
import com.google.ik_sdk.storage.GetLongPref
import com.google.ik_sdk.storage.GetStringPref
import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.sdk.data.dto.sdk.data.CacheConfigDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheConfigLoader {

    suspend fun load() {
        runCatching {
            val current = System.currentTimeMillis()

            // Skip when the last fetch started less than a minute ago.
            if (current - RemoteConfigHolder.lastFetchTime < 60_000L) return

            // A missing or unparseable stored entry becomes null, and a null DTO means no fetch
            // below.
            val cacheDto = try {
                val json = withContext(Dispatchers.IO) {
                    GetStringPref("cache_ads_dto")()
                }
                Gson().fromJson(json, CacheConfigDto::class.java)
            } catch (e: Exception) {
                null
            }

            val lastCache = withContext(Dispatchers.IO) {
                GetLongPref("cache_ads_time")()
            }

            // cacheTime is in seconds. With cacheTime 3600 and a write two hours ago, 7,200,000 ms
            // exceeds 3,600,000 ms, so a fetch is needed. forgeUpdate forces it regardless.
            val needFetch =
                cacheDto != null &&
                        (cacheDto.forgeUpdate || (current - lastCache) > cacheDto.cacheTime * 1000)

            if (needFetch) {
                RemoteConfigHolder.fetchCompleted = false
                // Updating lastFetchTime here makes the one-minute guard above apply to this
                // fetch.
                RemoteConfigHolder.lastFetchTime = System.currentTimeMillis()
                IKFirebaseRemote.addCompleteListener(RemoteConfigCompleteListener())
                IKFirebaseRemote.fetchRemoteData()
            }
        }
    }
}
