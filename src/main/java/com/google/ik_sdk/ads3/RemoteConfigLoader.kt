/*
 * Loads the SDK remote config in a fixed order through the shared RemoteConfigHolder state. First
 * it decides from stored cache data whether the cached config is still valid. The fetch step
 * branches on that isCacheValid flag, so the order matters. It then parses the stored
 * remote_config_data JSON and logs the data and its version. With a valid cache the callback's
 * onSuccess runs on the main thread; otherwise defaults are loaded, and any exception goes to the
 * callback's onFail.
 */
package com.google.ik_sdk.ads3

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.storage.GetLongPref
import com.google.ik_sdk.storage.GetStringPref
import com.dortalor.android.sdk.core.CacheTypeToken
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.android.sdk.data.dto.sdk.data.CacheConfigDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RemoteConfigLoader(
    private val context: Context?
) {
    suspend fun load() {
        try {
            checkCacheValidity()
            fetchRemoteConfig()
            parseRemoteData()
            logRemoteData()
            logCacheState()

            RemoteConfigHolder.reportStatus("getRemoteData", SuccessSaveRemoteMessage)
            if (RemoteConfigHolder.isCacheValid) {
                withContext(Dispatchers.Main) { RemoteConfigHolder.callback?.onSuccess() }
            } else {
                // With no callback set, it waits two seconds before loading the defaults.
                if (RemoteConfigHolder.callback == null) delay(2_000)
                RemoteConfigHolder.loadDefaults()
            }
        } catch (e: Exception) {
            RemoteConfigHolder.reportStatus("getRemoteData", ExceptionMessageLog(e))
            RemoteConfigHolder.callback?.onFail(IKError(e))
        }
    }

    // Marks the cached config as valid while its stored cache time has not expired
    private suspend fun checkCacheValidity() {
        // A missing or malformed cache_ads_dto string gives null here, so isCacheValid is left
        // unset by this method.
        val cacheConfig = try {
            Gson().fromJson(withContext(Dispatchers.IO, GetStringPref("cache_ads_dto")), CacheConfigDto::class.java)
        } catch (e: Exception) {
            null
        }
        cacheConfig?.run {
            // Returns early without marking the cache valid when the repository or its getProdOpen
            // result is null.
            AdConfigRepository.getInstance()?.getProdOpen() ?: return
            // cacheTime is multiplied into milliseconds; for example, cacheTime 3600 gives a
            // 3,600,000 ms window, so a cache saved 1,000,000 ms ago counts as valid.
            if (System.currentTimeMillis() - withContext(Dispatchers.IO, GetLongPref("cache_ads_time")) < cacheTime * 1_000) {
                RemoteConfigHolder.isCacheValid = true
            }
        }
    }

    private suspend fun fetchRemoteConfig() {
        // Without a valid cache it only initializes, and does nothing if context is null; with a
        // valid cache it fetches and logs the outcome.
        if (!RemoteConfigHolder.isCacheValid) {
            context?.let { RemoteConfigHolder.initialize(it) }
        } else logConfigState(RemoteConfigHolder.fetchRemote())
    }

    private suspend fun logConfigState(success: Boolean) {
        RemoteConfigHolder.reportStatus("getRemoteData", NewDataUpdateLog(success))
        // Only a successful fetch starts the custom default XML load on the Default dispatcher.
        if (success) {
            RemoteConfigHolder.reportStatus(
                "getDefaultXmlCustom",
                StartLogBlock
            )
            withContext(Dispatchers.Default, CustomDefaultXmlLoader())
        }
    }
    private suspend fun parseRemoteData() {
        runCatching {
            val type = CacheTypeToken().type
            // A blank stored string leaves remoteData unchanged, and runCatching swallows parse
            // errors.
            withContext(Dispatchers.IO, GetStringPref("remote_config_data")).takeIf { it.isNotBlank() }
                ?.let {
                    RemoteConfigHolder.remoteData = Gson().fromJson(it, type)
                }
        }
    }
    private fun logRemoteData() {
        RemoteConfigHolder.reportStatus("getRemoteData", RemoteDataLoadedLog)
    }
    private suspend fun logCacheState() {
        runCatching {
            // The stored version is logged first, then set as a Firebase Analytics user property
            // when a context exists.
            val version = withContext(Dispatchers.IO, GetStringPref("remote_version")).apply {
                RemoteConfigHolder.reportStatus("getRemoteData", RemoteVersionLog(this))
            }
            context?.let {
                FirebaseAnalytics.getInstance(it).setUserProperty("remote_version", version)
            }
        }
    }
}
