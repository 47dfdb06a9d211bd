/*
 * Routes the full-screen events of one shown ad to an AdEventListener2. It keeps the loader's
 * loading flag true while the ad covers the screen: set when the ad shows, cleared when it is
 * dismissed or fails to show. Both secondary constructors only cast their loader and listener
 * arguments to the primary types, so an argument of any other type fails with a ClassCastException
 * at construction. On dismissal the callback removes itself and the paid listener from the ad it
 * was attached to.
 */
package com.google.ik_sdk.ads5

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.reward.RewardAdListener2
import com.google.ik_sdk.reward.RewardAdapterBase
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Full-screen callback for one shown rewarded interstitial, or rewarded ad (AdMobLoader's show,
 * RewardedShowLambda), also the AdMob app-open ad and interstitial (DeliveryTrackingTask: AppOpenShowCoroutine,
 * InterstitialShowAction). Every event is tagged "show__" plus the ad's priority, so priority 2 gives "show__2".
 */
internal class RewardedShowCallback(
    private val manager: AdLoader2,
    private val tracker: AdEventListener2,
    private val placement: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : FullScreenContentCallback() {
    constructor(owner: AdMobLoader, eventListener: RewardAdListener2, adId: String, loadedAd: IKSdkBaseLoadedAd) :
        this(owner as RewardAdapterBase, eventListener as AdEventListener2, adId, loadedAd)

    override fun onAdClicked() {
        super.onAdClicked()
        manager.logMessage("showAdOnAdClicked")
        // Each event goes to one tracker method: a click to onAdReady, a dismissal to onAdShowed,
        // an impression to onAdClosed and a showing to onAdFailedWithCode.
        tracker.onAdReady(manager.getLogTag(), placement, "show__${loadedAd.adPriority}", loadedAd.uuid)
    }

    override fun onAdDismissedFullScreenContent() {
        // Cleared here to end the true value set in onAdShowedFullScreenContent.
        manager.setLoading(false)
        manager.logMessage("showAdOnAdDismissedFullScreenContent")
        tracker.onAdShowed(manager.getLogTag(), placement, "show__${loadedAd.adPriority}", loadedAd.uuid)
        (loadedAd.loadedAd as? RewardedInterstitialAd)?.apply {
            fullScreenContentCallback = null
        }
        (loadedAd.loadedAd as? RewardedInterstitialAd)?.apply {
            onPaidEventListener = null
        }
        (loadedAd.loadedAd as? RewardedAd)?.apply {
            fullScreenContentCallback = null
            onPaidEventListener = null
        }
        when (val ad = loadedAd.loadedAd) {
            is AppOpenAd -> { ad.fullScreenContentCallback = null; ad.onPaidEventListener = null }
            is InterstitialAd -> { ad.fullScreenContentCallback = null; ad.onPaidEventListener = null }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // A show failure also clears the flag, but it leaves the callback and the paid listener
        // attached to the ad.
        manager.setLoading(false)
        tracker.onAdFailed(manager.getLogTag(), placement, "show__${loadedAd.adPriority}", IKAdError(error))
        manager.logMessage("showAd onAdFailedToShowFullScreenContent error:$error ")
    }

    override fun onAdImpression() {
        manager.logMessage("showAdOnAdImpression")
        tracker.onAdClosed(manager.getLogTag(), placement, "show__${loadedAd.adPriority}", loadedAd.uuid)
    }

    override fun onAdShowedFullScreenContent() {
        manager.setLoading(true)
        manager.logMessage("showAdOnAdShowedFullScreenContent")
        // The priority is passed twice, in the tag and as the numeric code, so priority 2 gives
        // code 2.
        tracker.onAdFailedWithCode(manager.getLogTag(), placement, "show__${loadedAd.adPriority}", loadedAd.adPriority, loadedAd.uuid)
    }

    /** The callback of a shown Ad Manager rewarded ad, under its older name's parameters (ads6.RewardedAdContentCallback). */
    constructor(controller: com.google.ik_sdk.ads6.AdManagerRewardAdapter, reportListener: RewardAdListener2, placement: String, loaded: IKSdkBaseLoadedAd) :
        this(controller as AdLoader2, reportListener as AdEventListener2, placement, loaded)
}
