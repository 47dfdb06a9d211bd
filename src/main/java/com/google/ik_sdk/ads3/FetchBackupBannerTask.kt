package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Suspend task returning the backup banner adapter, or the cached default one
 * when the backup banner has no ad unit id.
 */
internal class FetchBackupBannerTask {
    suspend fun run() =
        AdConfigRepository.getInstance()
            ?.getBackupAd()
            ?.banner
            ?.takeUnless { it.single?.adUnitId.isNullOrBlank() }
            ?: run {
                // Parsed once and cached
                if (AdapterCache.defaultBanner == null) {
                    // A failed parse leaves the cache null, so the next call retries the parse.
                    AdapterCache.defaultBanner = runCatching {
                        SDKDataHolder.getObjectSdk(
                            "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUXXxNk++AROs6/i0jB+RPgcAx1Fakw3rJ34Rnpy0gqHhkQThXmcC2tnLjQ28IEqiT9f6snwJNCZg0F2Osd+f40u5YRIcso7IZk8tqUifZbQY8I25U+Udmyu0TO0tFQ0ego=",
                            IKAdapterDto::class.java
                        )
                    }.getOrNull()
                }
                AdapterCache.defaultBanner
            }
}
