package com.google.ik_sdk.dao

/**
 * Callers cannot tell a failed read from an empty one.
 */
internal class ConfigRewardLambda(private val repository: AdConfigRepository) {

    // Yields null when the DAO read fails.
    suspend operator fun invoke() = runCatching { repository.dao.getConfigReward() }.getOrNull()
}
