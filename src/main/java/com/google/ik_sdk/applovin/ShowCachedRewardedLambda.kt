/*
 * Shows a cached MAX rewarded ad from a coroutine. It waits for the owner's cached ad and reports
 * NOT_VALID_ADS_TO_SHOW if there is none. Otherwise it attaches a revenue listener and a
 * RewardedShowListener, shows the ad on the activity and suspends in the owner's awaitDismiss. The
 * listener must be in place before showAd so that the show events reach the tracker.
 */
package com.google.ik_sdk.applovin

import android.app.Activity
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.ik_sdk.reward.RewardAdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope

internal class ShowCachedRewardedLambda(
    private val owner: InterstitialAdLoader,
    private val listenerHolder: RewardAdListener2,
    private val placement: String,
    private val activity: Activity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null result means no cached ad was available to show.
        val resource = owner.awaitCachedAd(8)

        // The failure goes to the tracker under the bare "show_" unit, and no listener is
        // attached.
        if (resource == null || (resource.loadedAd as MaxRewardedAd?) == null) {
            owner.logMessage("not valid Ad")
            listenerHolder.onAdFailed(
                adNetwork = owner.adNetwork,
                placement = placement,
                adUnit = "show_",
                error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }

        (resource.loadedAd as MaxRewardedAd?)?.setRevenueListener(
            owner.createRevenueListener(
                placement
            )
        )

        owner.logMessage("showAd start show")
        // Replaces any earlier listener on the resource with one bound to this placement and
        // tracker.
        resource.listener = RewardedShowListener(
            listenerHolder,
            owner,
            placement,
            resource
        )

        // The same listener is copied to listener2 when one is present, and to the owner, so all
        // three refer to one instance.
        resource.listener2?.listener = resource.listener

        owner.listener = resource.listener
        (resource.loadedAd as MaxRewardedAd?)?.showAd(activity)

        // Returns only when the owner's awaitDismiss does, which keeps this coroutine running for
        // the whole show.
        owner.awaitDismiss(resource)
    }
}
