/*
 * Picks the inline banner adapter by trying the backup config first, then the cached value, then a
 * freshly parsed one.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal suspend fun loadBannerAdUnitId(): IKAdapterDto? {
    val dto = AdConfigRepository.getInstance()?.getBackupAd()
    // The backup wins only when its single entry has a non-blank ad unit id. If parsing fails, the
    // result is null, and null is still written to the cache.
    return dto?.bannerInline?.takeIf { !it.single?.adUnitId.isNullOrBlank() }
        ?: SdkConfigState.bannerInlineAdapter ?: run {
            runCatching {
                SDKDataHolder.getObjectSdk(
                    "",
                    IKAdapterDto::class.java
                )
            }.getOrNull().apply { SdkConfigState.bannerInlineAdapter = this }
        }
}
