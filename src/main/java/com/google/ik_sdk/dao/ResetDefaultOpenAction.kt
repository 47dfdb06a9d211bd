/*
 * Clears the open-default cache, then deletes all default-open rows; only the delete's failure
 * shows in the Result.
 */
package com.google.ik_sdk.dao

import kotlinx.coroutines.CoroutineScope

class ResetDefaultOpenAction(
    private val repository: AdConfigRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        // This runs outside runCatching, so the cache is reset even when the delete throws.
        SdkCacheState.openDefaultCache = Pair(0L, emptyList<Any>())

        return runCatching {
            repository.dao.deleteAllDefaultOpen()
        }
    }
}
