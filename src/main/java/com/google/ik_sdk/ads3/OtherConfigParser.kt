/*
 * Reads other_config_data from a JSON object, logs it, installs it as the adapter map when it
 * parses to a non-empty map, and stores the raw string in preferences on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.gson.Gson
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.storage.SetStringPref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

internal suspend fun JSONObject?.parseOtherConfig(): Result<Result<Unit>> {
    return runCatching {
        val raw = this?.getString("other_config_data").orEmpty()
        SdkLogger.log("IKRemoteDataManager_", OtherConfigLog(raw))

        // The outer Result fails only from getString or the log call; failures from the Gson parse
        // or the preference write stay in this inner Result.
        runCatching {
            val map = Gson().fromJson(raw, HashMap::class.java)
            // A null or empty map leaves the existing adapter map untouched, but the raw string is
            // still saved.
            if (map != null && map.isNotEmpty()) {
                AdapterConfigHolder.adapterMap = map
            }
            withContext(Dispatchers.IO) {
                SetStringPref("other_config_data", raw)()
            }
        }
    }
}
