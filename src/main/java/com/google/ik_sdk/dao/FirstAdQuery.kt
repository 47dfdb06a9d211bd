/*
 * Loads the stored first-ad config, returning null when the DAO call throws.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

class FirstAdQuery(private val repository: AdConfigRepository) {
    suspend operator fun invoke(): IKSdkFirstAdDto? =
        runCatching { repository.dao.getSDKFirstAd() }.getOrNull()
}
