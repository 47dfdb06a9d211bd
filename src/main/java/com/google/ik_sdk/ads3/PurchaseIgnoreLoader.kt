/*
 * Reads the "purchase_user_ignore" JSON array from remote config, parses it into billing records
 * with Gson and inserts them on the IO dispatcher. Missing config, empty text or bad JSON all end
 * in an empty list and no write.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.InsertUserBillingLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseIgnoreLoader {
    suspend fun run(): Result<Unit> = runCatching {
        val fbRemoteConfig = RemoteConfigManager.remoteConfig.value
        // A missing config gives "", which Gson parses to null, replaced by an empty list below.
        val json = fbRemoteConfig?.getString("purchase_user_ignore") ?: ""
        val list = try {
            // The anonymous TypeToken keeps the element type, so elements become UserBillingDetail
            // instead of generic maps.
            val type = object : TypeToken<ArrayList<UserBillingDetail>>() {}.type
            Gson().fromJson<ArrayList<UserBillingDetail>>(json, type) ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }
        // The repository is only looked up when there is something to insert; a missing one ends
        // as success.
        if (list.isNotEmpty()) {
            val repo = AdConfigRepository.instance ?: return@runCatching
            withContext(Dispatchers.IO) {
                InsertUserBillingLambda(repo, list)()
            }
        }
    }
}
