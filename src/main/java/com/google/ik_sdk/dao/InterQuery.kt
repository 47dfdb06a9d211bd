/*
 * Loads the stored inter config, giving null instead of passing on a DAO exception.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto

class InterQuery(private val repository: AdConfigRepository) {
    suspend operator fun invoke(): IKSdkInterDto? =
        runCatching { repository.dao.getSDKInter() }.getOrNull()
}
