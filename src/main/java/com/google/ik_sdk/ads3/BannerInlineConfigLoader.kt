/*
 * Reads the banner-inline JSON from the shared remote config and parses it into
 * IKSdkBannerInlineDto. It then saves the result through BannerInlineSaver on the IO dispatcher.
 * runCatching turns parse or save exceptions into a failed Result instead of throwing them.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.BannerInlineSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BannerInlineConfigLoader {

    suspend fun load(): Result<Unit> {
        return runCatching {
            val remoteConfig: FirebaseRemoteConfig? = RemoteConfigHolder.remoteConfig
            val value = remoteConfig?.getString("sdk_data_banner_inline")
            val sdkBannerInlineDto = SDKDataHolder.getObjectSdk(value, IKSdkBannerInlineDto::class.java)
            // If parsing yields null or no repository instance exists, nothing is saved, yet the
            // Result is still a success.
            sdkBannerInlineDto?.let { dto ->
                AdConfigRepository.getInstance()?.let { repository ->
                    withContext(Dispatchers.IO) { BannerInlineSaver(dto, repository).invoke() }
                }
            }
            Unit
        }
    }
}
