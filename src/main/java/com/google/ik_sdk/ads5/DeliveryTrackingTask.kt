package com.google.ik_sdk.ads5

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.ik_sdk.ads4.AdShowEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * The full-screen callback of one shown app-open ad (AppOpenShowCoroutine): each event goes to
 * [tracker], tagged "show__" plus the ad's priority; a dismissal releases the ad's callbacks.
 */
internal class DeliveryTrackingTask(
    private val manager: AppOpenAdLoader,
    private val tracker: AdShowEventListener,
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
        (loadedAd.loadedAd as AppOpenAd?)?.fullScreenContentCallback = null
        (loadedAd.loadedAd as AppOpenAd?)?.onPaidEventListener = null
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
