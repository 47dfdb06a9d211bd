/*
 * Reads all stored open-default rows through the repository's dao. A thrown exception becomes
 * null, so null covers both a failed read and a null result from the dao.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto

class GetAllOpenDefaultLambda(
    private val repository: AdConfigRepository,
) {
    suspend operator fun invoke(): List<IKSdkDataOpLocalDto>? {
        return runCatching {
            repository.dao.getAllOpenDefault()
        }.getOrNull()
    }
}
