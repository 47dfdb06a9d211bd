/*
 * Replaces the saved banner-inline config in three steps: it stores the config in AdCache paired
 * with the current time in milliseconds, deletes every stored row, then inserts the new one.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import kotlinx.coroutines.CoroutineScope

class BannerInlineSaver(
    private val bannerInline: IKSdkBannerInlineDto,
    private val repository: AdConfigRepository
) : suspend (CoroutineScope) -> Result<Unit> {
    /**
     * Satisfies the function type so the saver can be passed as a scope-taking task; the scope is
     * ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke(): Result<Unit> {
        runCatching {
            AdCache.bannerInlineCache = System.currentTimeMillis() to bannerInline
        }
        runCatching {
            repository.dao.deleteAllSDKBannerInline()
        }
        // Only the insert's outcome reaches the caller, because the cache and delete failures
        // above are discarded.
        return runCatching {
            repository.dao.insertSDKBannerInline(bannerInline)
        }
    }
}
