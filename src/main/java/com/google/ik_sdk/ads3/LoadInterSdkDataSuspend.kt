/*
 * Reads the interstitial SDK data from remote config, parses it into an interstitial DTO and saves
 * it through the ad config repository on the IO dispatcher. Parse or save errors become a failure
 * Result. A null DTO or a missing repository returns success without saving.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.InterSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parse & áp cấu hình interstitial SDK data (`sdk_data_inter`) từ remote config.
 */
internal suspend fun loadInterSdkData(): Result<Unit> = runCatching {
    val interSdkDataJson = RemoteConfigHolder.remoteConfig?.getString("sdk_data_inter")
    val sdkInterDto = SDKDataHolder.getObjectSdk(interSdkDataJson, IKSdkInterDto::class.java) ?: return Result.success(Unit)
    val adConfigRepo = AdConfigRepository.instance ?: return Result.success(Unit)

    withContext(Dispatchers.IO) {
        InterSaver(sdkInterDto, adConfigRepo)()
    }
}
