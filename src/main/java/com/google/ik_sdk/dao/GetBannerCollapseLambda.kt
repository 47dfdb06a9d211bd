/*
 * Loads the stored banner-collapse config through the repository's dao. Any exception is swallowed
 * into null, so callers cannot tell a failed read from a null result.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto

class GetBannerCollapseLambda(
    private val repository: AdConfigRepository,
) {
    suspend operator fun invoke(): IKSdkBannerCollapseDto? {
        return runCatching {
            repository.dao.getSDKBannerCollapse()
        }.getOrNull()
    }
}
