/*
 * Reads the prod_data_open string, passes the parsed DTO to a log message, and hands non-empty
 * data to the repository replacement on the IO dispatcher. Every failure ends in a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.ProdOpenReplaceLambda
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Parses the prod-open data from [json] and stores it in the ad config repository.
 */
object ProdOpenDataLoader2 {

    suspend fun load(json: JSONObject?) = runCatching {
        // A null json gives a null string. A json without the key throws JSONException, which
        // runCatching turns into a failure.
        val prodJson = json?.getString("prod_data_open")

        val dto = SDKDataHolder.getObject(prodJson, IKSdkProdOpenDto::class.java)

        RemoteConfigHolder.showLogD("getDefaultXml", ProdOpenConfigLogger(dto))

        val lists = dto?.data
        // Replacement happens only when the data is non-empty and a repository instance exists.
        // Otherwise the stored config is left as is.
        if (!lists.isNullOrEmpty() && dto != null) {
            val repo = AdConfigRepository.getInstance()
            if (repo != null) {
                withContext(Dispatchers.IO) {
                    (ProdOpenReplaceLambda(dto, repo) as suspend CoroutineScope.() -> Any?)(this)
                }
            }
        }
    }
}
