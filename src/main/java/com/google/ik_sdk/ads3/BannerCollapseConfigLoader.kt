/*
 * Reads the sdk_data_bn_cl remote config entry, parses it into a banner-collapse DTO, and saves it
 * through the ad config repository on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.SaveBannerCollapseAction
import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BannerCollapseConfigLoader {

    suspend fun load(): Result<Unit> = runCatching {
        val jsonData = RemoteConfigHolder.getFirebaseRemoteConfig()?.getString("sdk_data_bn_cl")

        // A null parse result or a missing repository returns success without saving; exceptions
        // become a failed Result.
        val dto = SDKDataHolder.getObjectSdk(jsonData, IKSdkBannerCollapseDto::class.java)
            ?: return@runCatching

        val repository = AdConfigRepository.getInstance() ?: return@runCatching

        withContext(Dispatchers.IO) {
            SaveBannerCollapseAction(dto, repository)(this)
        }
    }
}
