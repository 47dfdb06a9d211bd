/*
 * Caches the banner config with a millisecond timestamp in SdkCacheState.interCache, then replaces
 * the stored banner rows by deleting and reinserting.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import kotlinx.coroutines.CoroutineScope

class SaveBannerAction(
    private val bannerDto: IKSdkBannerDto,
    private val repository: AdConfigRepository,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        runCatching {
            // The cache is written before the database, so it holds the new config even if the
            // insert below fails.
            SdkCacheState.interCache = Pair(System.currentTimeMillis(), bannerDto)
        }

        runCatching {
            repository.dao.deleteAllSDKBanner()
        }

        return runCatching {
            repository.dao.insertSDKBanner(bannerDto)
        }
    }
}
