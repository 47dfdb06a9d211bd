/*
 * Reads the backup ad config string from the current remote config registry and parses it into an
 * IKSdkBackupAdDto. It then saves the result through the ad config repository on the IO
 * dispatcher. Any exception ends up in the returned Result rather than being thrown.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.SaveBackupAdAction
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Persists backup ads config from Remote Config (sdk_data_backup_config). Best-effort.
 */
internal class BackupConfigLoader : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        runCatching {
            val remote = RemoteConfigHolder.registry.value
            val raw = remote?.getString("sdk_data_backup_config")
            // A parse error is swallowed and treated as no config, so a malformed value skips the
            // save without failing the Result.
            val dto: IKSdkBackupAdDto? = try {
                SDKDataHolder.getObjectSdk(raw, IKSdkBackupAdDto::class.java)
            } catch (_: Exception) {
                null
            }
            if (dto != null) {
                val repo = AdConfigRepository.getInstance()
                // With no repository instance the save is skipped and the Result still succeeds.
                if (repo != null) {
                    withContext(Dispatchers.IO, SaveBackupAdAction(dto, repo))
                }
            }
        }
}
