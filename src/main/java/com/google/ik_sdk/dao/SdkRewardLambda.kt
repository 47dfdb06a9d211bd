package com.google.ik_sdk.dao

/**
 * Callers cannot tell a failed read from an empty one.
 */
internal class SdkRewardLambda(private val repository: AdConfigRepository) {

    // Yields null when the DAO read fails.
    suspend operator fun invoke() = runCatching { repository.dao.getSDKReward() }.getOrNull()
}
