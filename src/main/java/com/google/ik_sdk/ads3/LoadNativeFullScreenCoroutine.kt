/*
 * Reads the native full-screen section from a remote config JSON object, parses it and registers a
 * status log for it. If parsing yields a value and a repository exists, it caches the value on the
 * IO dispatcher. JSONObject.getString throws on a missing key, and runCatching returns that as a
 * failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.FullScreenNativeCacheSaveLambda
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun CoroutineScope.loadNativeFullScreen(json: JSONObject?): Result<Unit> =
    runCatching<Unit> {
        val data = json?.getString("sdk_data_nt_fs")
        val parsed = SDKDataHolder.getObjectSdk(data, IKSdkNativeFullScreenDto::class.java)
        // Registered before the null check, so the log also records a failed or empty parse.
        RemoteConfigHolder.register("getDefaultXml", NativeFullScreenLog(parsed))
        parsed?.let {
            val repository = AdConfigRepository.getInstance() ?: return@runCatching
            withContext(Dispatchers.IO, FullScreenNativeCacheSaveLambda(it, repository, null) as suspend CoroutineScope.() -> Any?)
        }
    }
