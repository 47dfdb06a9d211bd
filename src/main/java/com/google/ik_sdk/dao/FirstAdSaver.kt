/*
 * Replaces the stored first-ad config: it caches the config in AdCache with the current
 * millisecond time, clears the table, then inserts the config. Only an insert failure shows in the
 * returned Result.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlinx.coroutines.CoroutineScope

class FirstAdSaver(
    private val firstAd: IKSdkFirstAdDto,
    private val repository: AdConfigRepository
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke(): Result<Unit> {
        runCatching {
            AdCache.firstAdCache = System.currentTimeMillis() to firstAd
        }
        runCatching {
            repository.dao.deleteAllSDKFirstAd()
        }
        return runCatching {
            repository.dao.insertSDKFirstAd(firstAd)
        }
    }
}
