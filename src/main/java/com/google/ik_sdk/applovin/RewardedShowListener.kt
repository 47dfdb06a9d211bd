/*
 * Handles the show lifecycle of one cached rewarded MAX ad for its InterstitialAdLoader owner.
 * Each callback reports to the RewardAdListener2 tracker with the owner's network, the placement
 * and, for most events, a unit label built from the ad's priority. Two paths end the ad:
 * onAdLoaded and onAdLoadFail both clear the owner's loading flag, destroy and detach the MAX ad,
 * clear the owner's listener and destroy the wrapper.
 */
package com.google.ik_sdk.applovin

import com.applovin.mediation.ads.MaxRewardedAd
import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.listener.AdEventListener
import com.google.ik_sdk.reward.RewardAdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Forwards the show events of a cached [MaxRewardedAd] to the tracker and releases the ad
 * once showing ends or fails.
 */
internal class RewardedShowListener(
    private val tracker: RewardAdListener2,
    private val owner: InterstitialAdLoader,
    private val placement: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : AdEventListener {
    override fun onImpressionWithId(adUnit: String, data: ImpressionData?) {
    }

    override fun onImpression(data: ImpressionData?) {
    }

    /**
     * Sets the owner to loading and reports the ad's priority as the code. For example, a priority
     * of 2 gives unit "show__2" and code 2.
     */
    override fun onAdClick(adNetwork: String) {
        owner.setLoading(true)
        owner.logMessage("onAdDisplayed")
        tracker.onAdFailedWithCode(
            adNetwork = owner.adNetwork,
            placement = placement,
            adUnit = "show__${loadedAd.adPriority}",
            code = loadedAd.adPriority,
            adUnitId = loadedAd.uuid
        )
    }

    /**
     * Releases the ad after reporting it. The MAX ad is destroyed and its listeners detached, and
     * the wrapper is destroyed last, after every step that reaches the MAX ad through it.
     */
    override fun onAdLoaded(adNetwork: String) {
        owner.setLoading(false)
        tracker.onAdShowed(
            adNetwork = owner.adNetwork,
            placement = placement,
            adUnit = "show__${loadedAd.adPriority}",
            adUnitId = loadedAd.uuid
        )

        (loadedAd.loadedAd as MaxRewardedAd?)?.destroy()
        (loadedAd.loadedAd as MaxRewardedAd?)?.setListener(null)
        (loadedAd.loadedAd as MaxRewardedAd?)?.setRevenueListener(null)
        owner.clearListener()

        loadedAd.destroyObject()
    }

    /**
     * Only reports the close; the ad is released elsewhere.
     */
    override fun onAdClosed(adNetwork: String) {
        tracker.onAdClosed(
            adNetwork = owner.adNetwork,
            placement = placement,
            adUnit = "show__${loadedAd.adPriority}",
            adUnitId = loadedAd.uuid
        )
    }

    /**
     * Reports the error and then releases the ad the same way onAdLoaded does.
     */
    override fun onAdLoadFail(
        adNetwork: String,
        error: IKAdError
    ) {
        owner.setLoading(false)
        tracker.onAdFailed(
            adNetwork = owner.adNetwork,
            placement = placement,
            adUnit = "show__${loadedAd.adPriority}",
            error = error
        )

        (loadedAd.loadedAd as MaxRewardedAd?)?.destroy()
        (loadedAd.loadedAd as MaxRewardedAd?)?.setListener(null)
        (loadedAd.loadedAd as MaxRewardedAd?)?.setRevenueListener(null)
        owner.clearListener()

        loadedAd.destroyObject()
        owner.logMessage("showAd onAdDisplayFailed error")
    }

    /**
     * Uses the bare "show_" unit, without the priority suffix.
     */
    override fun onAdShowFail(adNetwork: String) {
        tracker.onAdRequested(
            adNetwork = owner.adNetwork,
            placement = placement,
            adUnit = "show_",
            adUnitId = loadedAd.uuid
        )
    }

    override fun onAdShowed(adNetwork: String) {
        tracker.onAdReady(
            adNetwork = owner.adNetwork,
            placement = placement,
            adUnit = "show__${loadedAd.adPriority}",
            adUnitId = loadedAd.uuid
        )
    }
}
