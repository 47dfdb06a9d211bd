/*
 * Picks the backup interstitial adapter: the repository's stored one when its ad unit id is
 * non-blank, else a value parsed from an embedded SDK string and cached in backupAdDto.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

suspend fun AdsManager.loadBackupInterCoroutine(): com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto? {
    val adapterLocal = AdConfigRepository.getInstance()?.getBackupAd()?.inter
    // A null repository, backup, inter or single counts as blank here.
    if (adapterLocal?.single?.adUnitId.isNullOrBlank()) {
        if (backupAdDto == null) {
            // A parse failure stores null, so the next call parses again.
            backupAdDto = runCatching {
                SDKDataHolder.getObjectSdk(
                    "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUUxO7A+Asg0Jpch8sTKdcBmAx1Fakw3rJ34Rnpy0gqHhhJKzTvxisGTxQ6S4HawbRPQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y=",
                    IKAdapterDto::class.java
                )
            }.getOrNull()
        }
        return backupAdDto
    } else {
        return adapterLocal
    }
}
