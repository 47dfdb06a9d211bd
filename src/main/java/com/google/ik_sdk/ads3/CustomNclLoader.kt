/*
 * Reads sdk_data_ncl from the Remote Config held in RemoteConfigHolder.registry and parses it into
 * a custom NCL DTO. Only non-empty data replaces the stored custom NCL, on the IO dispatcher; any
 * failure ends in the returned Result.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object CustomNclLoader {
	suspend fun load() = runCatching {
		val firebase: FirebaseRemoteConfig? = RemoteConfigHolder.registry.value
		val remoteXml = firebase?.getString("sdk_data_ncl")
		val sdkNCL = SDKDataHolder.getObject(remoteXml, IKSdkCustomNCLDto::class.java)
		// The explicit null check lets sdkNCL smart-cast for the replace call.
		if (!sdkNCL?.data.isNullOrEmpty() && sdkNCL != null) {
			val repository = AdConfigRepository.instance ?: return@runCatching
			withContext(Dispatchers.IO) {
				repository.replaceCustomNCL(sdkNCL)
			}
		}
	}
}
