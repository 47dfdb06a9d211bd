/*
 * Puts the banner-collapse config into SdkCacheState.eventCache with the current time, then swaps
 * the stored rows by deleting all and inserting this one.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import kotlinx.coroutines.CoroutineScope

class SaveBannerCollapseAction(
    private val bannerCollapseDto: IKSdkBannerCollapseDto,
    private val repository: AdConfigRepository,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        runCatching {
            SdkCacheState.eventCache = Pair(System.currentTimeMillis(), bannerCollapseDto)
        }

        runCatching {
            repository.dao.deleteAllSDKBannerCollapse()
        }

        // Errors from the cache write and the delete were already caught, so only this insert's
        // failure reaches the caller.
        return runCatching {
            repository.dao.insertSDKBannerCollapse(bannerCollapseDto)
        }
    }
}
