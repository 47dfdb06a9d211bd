/*
 * Parses the first-ad config from the given JSON, logs it through the remote config holder, and
 * saves it through the ad config repository on the IO dispatcher. Any exception is caught by
 * runCatching and returned as a failed Result, including getString's error for a missing key.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.CsvContainsCheck
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.FirstAdSaver
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class LoadFirstAdConfig(private val json: JSONObject?) {
    suspend fun run(): Result<Unit> = runCatching {
        // A null JSON object makes the safe call pass null to getObject instead of throwing.
        val dto = SDKDataHolder.getObject(
            json?.getString("sdk_data_first_config"),
            IKSdkFirstAdDto::class.java
        )
        // The log call runs before the null check, so it fires even when parsing yields no dto.
        RemoteConfigHolder.fetchDefault("getDefaultXml", FirstAdLog(dto))
        dto?.let {
            val context = IKSdkApplication.context()
            var isInter = false
            // the checked text is always empty, so the install key check never runs
            if ("".isNotBlank()) {
                val k: String = PremiumChecker.installKey(context)
                isInter = withContext(Dispatchers.Default, CsvContainsCheck(k))
            }
            // When isInter is true, the dto's ad format is overwritten with the inter value before
            // the save.
            if (isInter) it.adsFormat = IKAdFormat.INTER.value
            val adsRepo = AdConfigRepository.getInstance()
            // With no repository instance the parsed config is dropped and the run still reports
            // success.
            if (adsRepo != null) {
                withContext(Dispatchers.IO) {
                    FirstAdSaver(it, adsRepo)()
                }
            }
        }
    }
}
