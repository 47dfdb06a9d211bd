/*
 * Resolves the reward adapter for the backup ad: the repository's backup config wins when its
 * single ad unit id is non-blank, otherwise it falls back to an adapter parsed from a built-in
 * string and cached in SdkConfigState.adapterE.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

@Suppress("DEPRECATION")
internal object BackupAdapterLoader {
	suspend fun load(): IKAdapterDto? {
		var adapter = AdConfigRepository.instance?.getBackupAd()?.reward
		// A null adapter, a null single or a blank id all count as missing.
		if (adapter?.single?.adUnitId.isNullOrBlank()) {
			// Parsing runs at most once while it succeeds; a failed parse leaves the cache null,
			// so the next call retries.
			if (SdkConfigState.adapterE == null) {
				SdkConfigState.adapterE = runCatching {
					SDKDataHolder.getObjectSdk(
						"RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUWq/WY4H9FcFxG677HumEHwAx1Fakw3rJ34Rnpy0gqHhhJKzTvxisGTxQ6S4HawbRPQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y=",
						com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto::class.java
					)
				}.getOrNull()
			}
			adapter = SdkConfigState.adapterE
		}
		return adapter
	}
}
