/*
 * Seeds the shared open-default cache slot with the given list only when it holds null or an empty
 * collection, returning any exception as a failed Result.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto as OpenDefaultEntity
import kotlin.Result
import kotlinx.coroutines.CoroutineScope

internal class CacheIfEmptyLambda(private val items: List<OpenDefaultEntity>) : suspend (CoroutineScope) -> Result<Unit> {
    /** The form withContext runs. */
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = invoke()

    // Seeds the cache only when it holds nothing yet.
    suspend operator fun invoke(): Result<Unit> = runCatching {
        // A non-collection value throws here, leaving the slot unchanged.
        val second = SdkCacheState.openDefaultCache.second as Collection<*>?
        if (second == null || second.isEmpty()) {
            SdkCacheState.openDefaultCache = 0L to items
        }
    }
}
