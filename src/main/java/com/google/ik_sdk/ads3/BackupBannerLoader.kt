package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.dao.AdConfigRepository

/**
 * Chọn adapter banner backup từ repository hoặc fallback static.
 *
 * **type:** `suspend fun load(): IKAdapterDto?` — trả DTO (hoặc null).
 * Dùng adapter đã cache tĩnh khi repository không có adUnitId hợp lệ.
 */
class BackupBannerLoader {

    suspend fun load(): IKAdapterDto? {
        val repo = AdConfigRepository.getInstance()
        var backupBannerAdapter = repo?.getBackupAd()?.bannerCollapse
        // A non-blank single adUnitId from the repository wins over the static fallback.
        if (backupBannerAdapter?.single?.adUnitId.isNullOrBlank().not()) return backupBannerAdapter

        // Parsed once and cached; a failed or null parse leaves it null, so the next call tries
        // again.
        if (AdapterCache.fallbackAdapter == null) {
            AdapterCache.fallbackAdapter = runCatching {
                SDKDataHolder.getObjectSdk(
                    "",
                    IKAdapterDto::class.java
                )
            }.getOrNull()
        }
        backupBannerAdapter = AdapterCache.fallbackAdapter
        return backupBannerAdapter
    }
}
