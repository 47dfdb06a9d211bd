/*
 * Shows a stored rewarded ad when run as a suspend block. It fetches the wrapped ad from the
 * owner, reports a show failure and stops if nothing usable is there, otherwise attaches the
 * paid-event listener and a RewardedShowCallback before calling show, so events raised by show
 * reach those listeners.
 */
package com.google.ik_sdk.ads5

import android.app.Activity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.ik_sdk.reward.RewardAdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope

/** Suspend lambda that takes the loaded RewardedAd, sets its callbacks and shows it. */
internal class RewardedShowLambda(
    private val owner: AdMobLoader,
    private val eventListener: RewardAdListener2,
    private val adId: String,
    private val adActivity: Activity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loadedAd = owner.loadAd(8) as IKSdkBaseLoadedAd?

        if (loadedAd == null || loadedAd.loadedAd as RewardedAd? == null) {
            // Reached when the owner holds no wrapped ad or the wrapped ad is null; the listener
            // gets NOT_VALID_ADS_TO_SHOW with the "show_" tag.
            owner.logMessage("not valid Ad")
            eventListener.onAdFailed(
                owner.unitName, adId, "show_", IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }

        (loadedAd.loadedAd as RewardedAd?)
            ?.setOnPaidEventListener(owner.createPaidListener(loadedAd.loadedAd as RewardedAd, adId))
        // The reward listener passed to show reports onAdRewarded with the wrapper's uuid, tying
        // the reward to this loaded instance.
        owner.logMessage("showAd start show")

        (loadedAd.loadedAd as RewardedAd?)
            ?.setFullScreenContentCallback(
                RewardedShowCallback(
                    owner = owner,
                    eventListener = eventListener,
                    adId = adId,
                    loadedAd = loadedAd
                )
            )
        (loadedAd.loadedAd as RewardedAd?)?.show(
            adActivity,
            OnUserEarnedRewardListener { _ ->
                eventListener.onAdRewarded(
                    owner.unitName, adId, "show_", loadedAd.uuid
                )
            }
        )
    }
}
