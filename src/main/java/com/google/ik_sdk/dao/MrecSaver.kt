/*
 * Replaces the stored MREC config: AdCache gets the config with the current time, the old rows are
 * deleted, then the config is inserted. The Result reports only the insert.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import kotlinx.coroutines.CoroutineScope

class MrecSaver(
    private val mrec: IKSdkMRECDto,
    private val repository: AdConfigRepository
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke(): Result<Unit> {
        runCatching {
            AdCache.mrecCache = System.currentTimeMillis() to mrec
        }
        runCatching {
            repository.dao.deleteAllSDKMREC()
        }
        return runCatching {
            repository.dao.insertSDKMREC(mrec)
        }
    }
}
