package com.google.ik_sdk.dao

/**
 * A failed read and a null row both come back as null.
 */
internal class SdkOpenLambda(private val repository: AdConfigRepository) {

    // Yields null when the DAO read fails.
    suspend operator fun invoke() = runCatching { repository.dao.getSDKOpen() }.getOrNull()
}
