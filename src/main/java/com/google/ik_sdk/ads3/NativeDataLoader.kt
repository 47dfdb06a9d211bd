/*
 * Parses the "sdk_data_native" entry of a JSON object into a native ad config, logs it and saves
 * it through the repository on the IO dispatcher. Every exception, including a missing key,
 * becomes a failed Result.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.google.ik_sdk.dao.NativeCacheSaveLambda
import com.google.ik_sdk.dao.AdConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class NativeDataLoader(private val json: JSONObject?) {
    suspend fun run(): Result<Unit> = runCatching {
        // getString throws if the key is absent; runCatching turns that into a failure.
        val nativeDataRaw = json?.getString("sdk_data_native")
        val dataNative = SDKDataHolder.getObjectSdk(nativeDataRaw, IKSdkNativeDto::class.java)
        // Logged before the null check, so an absent config is still reported.
        RemoteConfigManager.logDefault("getDefaultXml", SdkNativeLogMessage(dataNative))
        if (dataNative == null) {
            return@runCatching
        }
        // With no repository instance the call ends as success with nothing saved.
        val repo = AdConfigRepository.instance ?: return@runCatching
        withContext(Dispatchers.IO) {
            (NativeCacheSaveLambda(dataNative, repo) as suspend CoroutineScope.() -> Any?)(this)
        }
    }
}
