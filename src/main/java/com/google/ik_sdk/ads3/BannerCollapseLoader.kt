/*
 * Reads sdk_data_bn_cl from the given online config JSON, parses it into a banner-collapse DTO
 * and, when that yields a value and a repository exists, stores it as the default on the IO
 * dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Suppress("DEPRECATION")
internal class BannerCollapseLoader(private val myConfigFileOnline: JSONObject?) {

	/**
	 * Any exception is caught into the returned Result, including the JSONException that getString
	 * throws on a missing key.
	 */
	suspend fun load() = runCatching {
		val remoteValue = myConfigFileOnline?.getString("sdk_data_bn_cl")
		val sdkBannerCollapse = SDKDataHolder.getObjectSdk(remoteValue, IKSdkBannerCollapseDto::class.java)
		RemoteConfigHolder.traceDefault("getDefaultXml") { "sdkBannerCollapse=$sdkBannerCollapse" }
		if (sdkBannerCollapse != null) {
			// With no repository the block ends early and still returns success.
			val repository = AdConfigRepository.instance ?: return@runCatching
			withContext(Dispatchers.IO) {
				repository.insertBannerCollapseDefault(sdkBannerCollapse)
			}
		}
	}
}
