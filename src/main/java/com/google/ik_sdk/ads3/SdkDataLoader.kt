/*
 * Reads the sdk_data_o_lc remote config string and syncs the default open data in
 * AdConfigRepository. A blank or missing value does nothing, the word empty resets the stored
 * defaults, and any other value is parsed into a DataLocal list that is inserted, with the call
 * time saved.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.InsertOpenDefaultLambda
import com.google.ik_sdk.dao.ResetDefaultOpenAction
import com.google.ik_sdk.storage.SetLongPref
import com.dortalor.android.sdk.core.SDKDataHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SdkDataLoader(private val scope: CoroutineScope) {

    suspend fun load() {
        runCatching {
            val rc = RemoteConfigHolder.remoteConfig
            val raw = rc?.getString("sdk_data_o_lc") ?: ""

            if (raw.isBlank()) return

            // Surrounding spaces are ignored, so " empty " also triggers the reset.
            if (raw.trim() == "empty") {
                val dao = AdConfigRepository.getInstance()
                if (dao != null) withContext(Dispatchers.IO) { ResetDefaultOpenAction(dao)(this) }
                return@runCatching
            }

            var list = ArrayList<DataLocal>()
            // A parse failure leaves the list empty, so malformed data is skipped without failing
            // load.
            runCatching {
                list = SDKDataHolder.getObjectSdk(raw.trim(), DataLocalTypeToken().type) ?: ArrayList()
            }

            // The timestamp is saved even when the repository instance is null.
            if (list.isNotEmpty()) {
                val dao = AdConfigRepository.getInstance()
                if (dao != null) {
                    val captured = list
                    withContext(Dispatchers.IO) { InsertOpenDefaultLambda(dao, captured)() }
                }

                // Cập nhật thời gian gọi open default
                val now = System.currentTimeMillis()
                withContext(Dispatchers.IO) { SetLongPref("time_call_open_default", now)() }
            }
        }
    }
}
