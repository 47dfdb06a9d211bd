/*
 * Returns the backup adapter config for app-open ads with the same rules as the native fetcher:
 * the repository's open backup if its single ad unit id is non-blank, else a default parsed once
 * from an embedded payload and cached in SdkConfigState.defaultOpenAdapter.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal class BackupOpenAdFetcher {

    suspend operator fun invoke(): IKAdapterDto? {
        val appOpenBackup = AdConfigRepository.getInstance()
            ?.getBackupAd()
            ?.open
        if (!appOpenBackup?.single?.adUnitId.isNullOrBlank()) {
            return appOpenBackup
        }

        run {
            var defaultOpenAdapter = SdkConfigState.defaultOpenAdapter
            if (defaultOpenAdapter == null) {
                // A failed parse yields null, leaving the cached value empty so that a later call
                // retries.
                defaultOpenAdapter = runCatching {
                    val payload = "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUV5ShCk8NcJ1OqMqxvtg0tCAx1Fakw3rJ34Rnpy0gqHhhJKzTvxisGTxQ6S4HawbRPQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y="
                    SDKDataHolder.getObjectSdk(payload, IKAdapterDto::class.java)
                }.getOrNull()
                SdkConfigState.defaultOpenAdapter = defaultOpenAdapter
            }
            return defaultOpenAdapter
        }
    }
}
