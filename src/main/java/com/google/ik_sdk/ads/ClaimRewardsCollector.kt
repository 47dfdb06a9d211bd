package com.google.ik_sdk.ads

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController
import kotlinx.coroutines.channels.Channel

/**
 * Shows the claim confirm ad for every true value received from the channel
 */
suspend fun ClaimRewardsCollector(
    claimChannel: Channel<Boolean>,
    activity: Activity
) {
    // Loops until the channel is closed; false values are ignored.
    for (hasReward in claimChannel) {
        if (hasReward) {
            IKSdkController.showClaimConfirmAdAsync(activity, null)
        }
    }
}
