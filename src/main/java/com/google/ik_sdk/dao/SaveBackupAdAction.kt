/*
 * Stamps the backup-ad config with the current time into SdkCacheState.tokenCache, clears the
 * "other" rows, then inserts the config.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import kotlinx.coroutines.CoroutineScope

class SaveBackupAdAction(
    private val backupAdDto: IKSdkBackupAdDto,
    private val repository: AdConfigRepository,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        runCatching {
            SdkCacheState.tokenCache = Pair(System.currentTimeMillis(), backupAdDto)
        }

        runCatching {
            repository.dao.deleteAllOther()
        }

        // Only insertOther decides the Result: if the delete throws but the insert succeeds, the
        // caller still sees success.
        return runCatching {
            repository.dao.insertOther(backupAdDto)
        }
    }
}
