/*
 * Loads the stored inline banner config through the repository's dao. Exceptions come back as null
 * rather than propagating, which matches what a null dao result looks like.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto

class GetBannerInlineLambda(
    private val repository: AdConfigRepository,
) {
    suspend operator fun invoke(): IKSdkBannerInlineDto? {
        return runCatching {
            repository.dao.getSDKBannerInline()
        }.getOrNull()
    }
}
