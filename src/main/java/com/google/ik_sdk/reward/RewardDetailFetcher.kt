package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto
import com.google.ik_sdk.loader.AdController

internal class RewardDetailFetcher(
    private val repository: AdController,
    private val screen: String
) {
    /**
     * Returns null when there is no repository, which callers treat as missing config.
     */
    suspend fun fetch(): IKSdkProdRewardDetailDto? {
        val repo = repository.mRepository ?: return null
        return repo.getProdRewardDetail(screen)
    }
}

/** The screen's prod reward detail (its switch and format), or null without a repository (the reward load job). */
internal suspend fun AdController.fetchRewardDetail(screen: String): IKSdkProdRewardDetailDto? = RewardDetailFetcher(this, screen).fetch()
