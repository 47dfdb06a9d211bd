/*
 * Replaces the open-default entries in both the shared cache slot, stamped with the current time,
 * and the DAO store.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto as OpenDefaultEntity
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InsertOpenDefaultLambda(
    private val repository: AdConfigRepository,
    private val items: List<OpenDefaultEntity>
) {

    // Updates the in-memory cache, clears the stored entries, then inserts the new ones.
    suspend operator fun invoke(): Result<Unit> {
        // Cache errors are ignored.
        runCatching {
            SdkCacheState.openDefaultCache = System.currentTimeMillis() to items
        }
        // Reset errors propagate from invoke rather than becoming a failed Result.
        withContext(Dispatchers.IO) {
            repository.dao.resetOpenDefault()
        }
        return runCatching { repository.dao.insertAllOpenDefault(items) }
    }
}
