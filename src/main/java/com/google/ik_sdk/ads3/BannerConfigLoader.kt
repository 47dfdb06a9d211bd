/*
 * Loads the sdk_data_banner remote config entry into a banner DTO and stores it through the ad
 * config repository, running the save on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.SaveBannerAction
import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BannerConfigLoader {

    suspend fun load(): Result<Unit> = runCatching {
        val jsonData = RemoteConfigHolder.getFirebaseRemoteConfig()?.getString("sdk_data_banner")

        // With no remote config the JSON here is null; a null DTO or repository ends with success
        // and no save.
        val dto = SDKDataHolder.getObjectSdk(jsonData, IKSdkBannerDto::class.java)
            ?: return@runCatching

        val repository = AdConfigRepository.getInstance() ?: return@runCatching

        withContext(Dispatchers.IO) {
            SaveBannerAction(dto, repository)(this)
        }
    }
}
