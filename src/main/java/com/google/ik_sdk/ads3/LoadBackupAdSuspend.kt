/*
 * Parses backup ad SDK data from the given JSON and saves it through the ad config repository on
 * the IO dispatcher. Everything runs inside runCatching, so a thrown error becomes a failure
 * Result. Having no DTO or no repository ends early with a success and saves nothing.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.SaveBackupAdAction
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Parse & áp cấu hình ad backup SDK data (`sdk_data_backup_config`).
 */
internal class LoadBackupAdSuspend(private val backupConfig: JSONObject?) {
    suspend fun run(): Result<Unit> = runCatching {
        val backupAdSdkDataJson = backupConfig?.getString("sdk_data_backup_config")
        val backupAdSdkDto = try {
            SDKDataHolder.getObjectSdk(backupAdSdkDataJson, IKSdkBackupAdDto::class.java)
        } catch (e: Exception) {
            null
        }

        // Logged before the null check, so a failed parse is logged too.
        RemoteConfigHolder.log("getDefaultXml", OtherDtoLogger(backupAdSdkDto))

        if (backupAdSdkDto == null) return Result.success(Unit)
        val adConfigRepo = AdConfigRepository.instance ?: return Result.success(Unit)

        withContext(Dispatchers.IO) {
            SaveBackupAdAction(backupAdSdkDto, adConfigRepo)(this)
        }
    }
}
