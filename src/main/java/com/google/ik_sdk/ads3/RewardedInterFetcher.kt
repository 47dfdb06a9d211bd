/*
 * Returns the backup ad's rewardedInter when its single ad unit id is non-blank. Otherwise it
 * falls back to a default that is parsed once and kept in AdapterCache.defaultRewardedInter. A
 * parse that throws or yields null leaves the cache null, so parsing runs again on the next call.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class RewardedInterFetcher {
    suspend operator fun invoke(): IKAdapterDto? {
        val inter =
            AdConfigRepository.instanceOrNull()?.getBackupAd()?.rewardedInter?.takeIf { inter ->
                !inter.single?.adUnitId.isNullOrBlank()
            }
        return if (inter == null) {
            if (AdapterCache.defaultRewardedInter == null) {
                AdapterCache.defaultRewardedInter = runCatching {
                    SDKDataHolder.getObjectSdk(
                        "",
                        IKAdapterDto::class.java
                    )
                }.getOrNull()
            }
            AdapterCache.defaultRewardedInter
        } else {
            inter
        }
    }
}
