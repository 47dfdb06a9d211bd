/*
 * Builds a first-ad configuration from a fixed JSON literal, may switch its format to inter, and
 * caches it on the IO dispatcher when the owner has a repository. Any exception from parsing, the
 * device check or the cache step is captured in the returned Result instead of being thrown.
 */
package com.google.ik_sdk.ads3

import com.google.gson.Gson
import com.google.ik_sdk.core.CsvContainsCheck
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.dao.FirstAdCacheLambda
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadFirstAd(manager: AdLoadOwner): Result<Unit> {
    return runCatching {
        val json =
            "{\"adsFormat\":\"open\",\"adsNetwork\":\"admob\",\"disableAd\":false,\"disableDataLocal\":true,\"backupAdFormat\":\"open\",\"backupAdEnable\":true,\"enableTimeOutWaitLoading\":true,\"timeOutWaitLoading\":5000,\"timeOut\":12000,\"enableBid\":true,\"timeExtend\":12000,\"timeReload\":8000}"
        (Gson().fromJson(json, IKSdkFirstAdDto::class.java))?.let { dto ->
            val context = IKSdkApplication.context()
            // The device value lookup and CsvContainsCheck run only when the candidate string is
            // non-blank; otherwise the chain yields null and isInter defaults to false.
            val isInter =
                "".takeIf { it.isNotBlank() }
                    ?.let { PremiumChecker.getDeviceValue(context) }
                    ?.let { withContext(Dispatchers.Default, CsvContainsCheck(it)) } ?: false
            // Only adsFormat changes here; backupAdFormat and the other fields keep their parsed
            // values.
            if (isInter) {
                dto.adsFormat = IKAdFormat.INTER.value
            }
            // Without a repository the cache step is skipped, yet the call still returns success.
            if (manager.adConfigRepository() != null) {
                // The cache step is a compiler-made suspend lambda: withContext starts a copy of it.
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO, FirstAdCacheLambda(dto, null) as suspend CoroutineScope.() -> Any?)
            }
        }
        // The result is success whenever no step threw, including when Gson returns null and
        // nothing is cached.
        Unit
    }
}
