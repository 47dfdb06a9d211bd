package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDefaultDto

class GetAllOpenDefaultLambda(
    private val repository: AdConfigRepository,
) {
    /**
     * A failed query yields null rather than throwing.
     */
    suspend operator fun invoke(): List<IKSdkOpenDefaultDto>? {
        return runCatching {
            repository.dao.getAllOpenDefault()
        }.getOrNull()
    }
}
