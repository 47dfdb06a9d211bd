/*
 * Supplies the adapter config used as the backup for native ads. A backup from the config
 * repository wins when its single ad unit id is non-blank. Otherwise a default adapter is parsed
 * from an embedded encoded payload and cached in SdkConfigState, so later calls reuse it. The
 * result is null when neither source yields an adapter.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope

internal class BackupNativeAdFetcher(private val completion: Any? = null) : suspend (CoroutineScope) -> IKAdapterDto? {

    override suspend fun invoke(scope: CoroutineScope): IKAdapterDto? {
        val nativeBackup = AdConfigRepository.getInstance()
            ?.getBackupAd()
            ?.nativeAd
        // isNullOrBlank treats a missing repository, a missing backup, a missing single entry and
        // a blank id all alike, so any of these falls through to the default.
        if (!nativeBackup?.single?.adUnitId.isNullOrBlank()) {
            return nativeBackup
        }

        run {
            var defaultNativeAdapter = SdkConfigState.defaultNativeAdapter
            if (defaultNativeAdapter == null) {
                // Parse errors are caught and become null. Because null is what gets cached, the
                // next call tries to parse again instead of keeping the failure.
                defaultNativeAdapter = runCatching {
                    val payload = "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUU0SJ+opItuQ9/qplUrXRVxAx1Fakw3rJ34Rnpy0gqHhkQThXmcC2tnLjQ28IEqiT9f6snwJNCZg0F2Osd+f40u5YRIcso7IZk8tqUifZbQY8I25U+Udmyu0TO0tFQ0ego="
                    SDKDataHolder.getObjectSdk(payload, IKAdapterDto::class.java)
                }.getOrNull()
                SdkConfigState.defaultNativeAdapter = defaultNativeAdapter
            }
            return defaultNativeAdapter
        }
    }
}
