/*
 * Reports through onResult whether RewardAdLoader, queried with false, has any adapter available.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.reward.RewardAdLoader

internal class AdLoadWorker(
    private val onResult: (Boolean) -> Unit,
) {
    suspend fun invoke() {
        onResult.invoke(RewardAdLoader.isAnyAdapterAvailable(false))
    }
}
