package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.InsertUserBillingLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Đọc `purchase_user_ignore`, log danh sách; rồi insert qua repository nếu list không rỗng.
 *
 * **type:** `suspend fun load(): Result<Unit>` — mọi lỗi được gói vào [Result].
 *
 * Parse Gson trong try riêng; lỗi hoặc null trả `ArrayList()`.
 */
class UserIgnoreLoader(private val config: JSONObject?) {
    suspend fun load(): Result<Unit> =
        runCatching {
            // org.json getString throws when the key is absent; runCatching turns that into a
            // failed Result.
            val userIgnoreStr = config?.getString("purchase_user_ignore")
            // Unparsable input, or a parse that yields null, falls back to an empty list instead
            // of failing.
            val userIgnoreList = try {
                Gson().fromJson<ArrayList<UserBillingDetail>>(
                    userIgnoreStr ?: "",
                    object : TypeToken<ArrayList<UserBillingDetail>>() {}.type
                )
                    ?: ArrayList()
            } catch (e: Exception) {
                ArrayList()
            }
            // Logged before the insert, even when the list is empty.
            RemoteConfigHolder.registerConfig(
                "getDefaultXml",
                BillingStatusMessage(userIgnoreList),
            )
            if (userIgnoreList.isNotEmpty()) {
                AdConfigRepository.getInstance()?.let { repo ->
                    withContext(Dispatchers.IO) {
                        InsertUserBillingLambda(repo, userIgnoreList)()
                    }
                }
            }
        }
}
