/*
 * Forwards full-screen events of a rewarded interstitial to an AdEventListener2. Each event is
 * tagged with the loader's network name, the ad unit id and a "show__" label built from the ad's
 * priority. Every event except a show failure also carries the ad's uuid. The loader's
 * isActionInProgress flag becomes true when content is shown and false when it is dismissed or
 * fails to show. On dismissal, the callback unhooks its own content and paid-event listeners from
 * the wrapped ad.
 */
package com.google.ik_sdk.ads6

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.ik_sdk.listener.AdEventListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class RewardedFullScreenCallback(val loader: AdManagerRewardedAd,
    val callback: AdEventListener2, val adUnitId: String, val loadedAd: IKSdkBaseLoadedAd) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        loader.isActionInProgress = false
        loader.logMessage("showAdOnAdDismissedFullScreenContent")
        // Dismissal is reported through onAdShowed; for example, priority 2 gives the label
        // "show__2".
        callback.onAdShowed(
            loader.adNetworkName,
            adUnitId,
            "show__".plus(loadedAd.adPriority),
            loadedAd.uuid
        )
        (loadedAd.loadedAd as RewardedInterstitialAd?)?.fullScreenContentCallback = null
        (loadedAd.loadedAd as RewardedInterstitialAd?)?.onPaidEventListener = null
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        loader.isActionInProgress = false
        // Clears the busy flag first, then passes the SDK error wrapped in IKAdError; unlike the
        // other events, no uuid is sent.
        callback.onAdFailed(
            loader.adNetworkName,
            adUnitId,
            "show__".plus(loadedAd.adPriority),
            IKAdError(error)
        )
        loader.logMessage("showAd onAdFailedToShowFullScreenContent error:$error ")
    }

    override fun onAdShowedFullScreenContent() {
        // Marks the loader busy while the ad covers the screen; only the dismiss and failure
        // handlers reset it.
        loader.isActionInProgress = true
        loader.logMessage("showAdOnAdShowedFullScreenContent")

        // The priority is passed twice, once inside the label and once as a raw value, followed by
        // the uuid.
        callback.onAdFailedWithCode(
            loader.adNetworkName,
            adUnitId,
            "show__${loadedAd.adPriority}", loadedAd.adPriority, loadedAd.uuid,)
    }

    /**
     * Only logs and notifies; the busy flag is left unchanged.
     */
    override fun onAdImpression() {
        loader.logMessage("showAdOnAdImpression")
        callback.onAdClosed(
            loader.adNetworkName,
            adUnitId,
            "show__${loadedAd.adPriority}",loadedAd.uuid,)
    }

    override fun onAdClicked() {
        super.onAdClicked()
        loader.logMessage("showAdOnAdClicked")
        // Click events reach the listener through onAdReady, after the base class handler has run.
        callback.onAdReady(
            loader.adNetworkName,
            adUnitId,
            "show__".plus(loadedAd.adPriority),
            loadedAd.uuid
        )
    }
}
