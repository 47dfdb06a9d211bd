/*
 * Fetches the screen's reward detail on the IO dispatcher and logs each outcome. A missing or
 * disabled detail is reported to the callback on the main dispatcher. Otherwise loading goes to
 * RewardInterController or RewardAdLoader by adFormat.
 */
package com.google.ik_sdk.reward

import callback.AdLoadCallback
import com.google.ik_sdk.core.BlockRunner
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import controller.AdController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Extension: run the screen load job (fetch reward detail → check enabled → load reward inter or reward).
 */
internal suspend fun AdController.runRewardLoadJob(
    screen: String,
    adKey: String,
    callback: AdLoadCallback
) {
    // If scope is null, the whole chain yields null, so the job takes the missing-detail path
    // below.
    val rewardDetail = scope?.async(Dispatchers.IO) { fetchRewardDetail(screen) }?.await()
    if (rewardDetail == null) {
        showLogD("loadAd", ScreenNoIdShowFailMessage(screen))
        scope?.launch(SupervisorJob() + Dispatchers.Main) {
            BlockRunner { callback.onAdLoadFail(IKAdError(IKCode = 5010, message = "show fail")) }
        }
        return
    }
    // A null enable counts as disabled, since only an explicit true passes.
    if (rewardDetail.enable != true) {
        showLogD("loadAd", ScreenShowFailMessage(screen))
        scope?.launch(SupervisorJob() + Dispatchers.Main) {
            BlockRunner { callback.onAdLoadFail(IKAdError(IKCode = 5006, message = "show fail")) }
        }
        return
    }
    showLogD("loadAd", RewardShowLogger(screen, rewardDetail))
    // Any other adFormat, including null, goes to RewardAdLoader.
    if (rewardDetail.adFormat == IKAdFormat.REWARD_INTER.value) {
        RewardInterController.instance.show(
            screen,
            AdLoadCallbackWrapper(this, adKey)
        )
    } else {
        RewardAdLoader.instance.loadRewardAd(
            screen,
            RewardLoadListener(this, adKey)
        )
    }
}
