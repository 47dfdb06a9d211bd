/*
 * Parses a banner inline config from the "sdk_data_banner_inline" key of defaultXml, logs the
 * result, and saves it on the IO dispatcher through BannerInlineSaver. The save happens only when
 * both the parsed object and the AdConfigRepository singleton exist. Any exception is caught by
 * runCatching and comes back as a failed Result instead of being thrown, including the
 * JSONException getString raises for a missing key.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.BannerInlineSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BannerInlineLoader(private val defaultXml: JSONObject?) {

    suspend fun load(): Result<Unit> = runCatching {
        val bannerInline = SDKDataHolder.getObjectSdk(
            defaultXml?.getString("sdk_data_banner_inline"),
            IKSdkBannerInlineDto::class.java
        )
        RemoteConfigHolder.logD("getDefaultXml", BannerInlineLog(bannerInline))
        if (bannerInline != null) {
            val repository = AdConfigRepository.instanceOrNull()
            if (repository != null) {
                withContext(Dispatchers.IO, BannerInlineSaver(bannerInline, repository))
            }
        }
        Unit
    }
}
