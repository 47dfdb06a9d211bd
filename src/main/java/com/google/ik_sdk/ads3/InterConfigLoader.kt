/*
 * Picks which interstitial config to store. A non-blank user property type, say vip, selects
 * prod_data_inter_vip from Remote Config, and parsed non-empty data is inserted. Otherwise the
 * shared prod_data_inter entry is used.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.storage.UserPropertyStore
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

/**
 * Load prod inter theo user property, fallback cấu hình inter chung.
 */
internal object InterConfigLoader {
	suspend fun load() {
		// The Result is discarded, so an error on either path just ends the load with nothing
		// stored.
		runCatching {
			val type = UserPropertyStore.readUserPropertyType()
			if (type.isNotBlank()) {
				val firebase = RemoteConfigHolder.firebaseConfig()
				val remoteData = firebase?.getString("prod_data_inter_${type}")
				// A parse error here gives null, which falls through to the shared entry instead
				// of aborting.
				val adData = runCatching {
					SDKDataHolder.getObject(remoteData, IKSdkProdInterDto::class.java)
				}.getOrNull()
				RemoteConfigHolder.trace("getDataRemoteConfig") { "type=$type, sdkProdInter=$adData" }
				if (!adData?.data.isNullOrEmpty()) {
					AdConfigRepository.instance?.insertProdInter(adData!!)
					// runCatching is inline, so this return leaves load itself and skips the
					// shared fallback.
					return
				}
			}

			val firebase = RemoteConfigHolder.firebaseConfig()
			val remoteData = firebase?.getString("prod_data_inter")
			val adData = SDKDataHolder.getObject(remoteData, IKSdkProdInterDto::class.java)
			RemoteConfigHolder.trace("getDataRemoteConfig") { "sdkProdInter=$adData" }
			if (adData?.data?.isNotEmpty() == true) {
				AdConfigRepository.instance?.insertProdInter(adData)
			}
		}
	}
}
