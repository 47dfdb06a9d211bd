/*
 * Replaces the stored inter config by caching it with a timestamp, deleting the old rows and
 * inserting the new one.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlinx.coroutines.CoroutineScope

class InterSaver(
    private val inter: IKSdkInterDto,
    private val repository: AdConfigRepository
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke(): Result<Unit> {
        // The cache is set before the database write, so AdCache holds the new config even if the
        // insert fails.
        runCatching {
            AdCache.interAdCache = System.currentTimeMillis() to inter
        }
        runCatching {
            repository.dao.deleteAllSDKInter()
        }
        return runCatching {
            repository.dao.insertSDKInter(inter)
        }
    }
}
