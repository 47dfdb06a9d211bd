package com.google.ik_sdk.ads5

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * The full-screen callback of one shown AdMob app-open ad (AppOpenShowCoroutine) or interstitial
 * (InterstitialShowAction): each event goes to [tracker], tagged "show__" plus the ad's priority; a
 * dismissal releases the ad's callbacks.
 */
internal class DeliveryTrackingTask(
    private val manager: AdLoader2,
    private val tracker: AdEventListener2,
    private val placement: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        manager.logMessage("showAdOnAdClicked")
        tracker.onAdReady(manager.getLogTag(), placement, "show__${loadedAd.adPriority}", loadedAd.uuid)
    }

    override fun onAdDismissedFullScreenContent() {
        manager.logMessage("showAdOnAdDismissedFullScreenContent")
        tracker.onAdShowed(manager.getLogTag(), placement, "show__${loadedAd.adPriority}", loadedAd.uuid)
        when (val ad = loadedAd.loadedAd) {
            is AppOpenAd -> { ad.fullScreenContentCallback = null; ad.onPaidEventListener = null }
            is InterstitialAd -> { ad.fullScreenContentCallback = null; ad.onPaidEventListener = null }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        tracker.onAdFailed(manager.getLogTag(), placement, "show__${loadedAd.adPriority}", IKAdError(error))
        manager.logMessage("showAd onAdFailedToShowFullScreenContent error:$error ")
    }

    override fun onAdImpression() {
        manager.logMessage("showAdOnAdImpression")
        tracker.onAdClosed(manager.getLogTag(), placement, "show__${loadedAd.adPriority}", loadedAd.uuid)
    }

    override fun onAdShowedFullScreenContent() {
        manager.logMessage("showAdOnAdShowedFullScreenContent")
        tracker.onAdFailedWithCode(manager.getLogTag(), placement, "show__${loadedAd.adPriority}", loadedAd.adPriority, loadedAd.uuid)
    }
}
