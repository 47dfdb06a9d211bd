package com.google.ik_sdk.banner3

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.interstitial.InterAdCallback
import com.google.ik_sdk.listener.AdEventListener
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Bridges one shown FairBid interstitial's callbacks (as RewardedAdListener hands them on) to the
 * interstitial show callback, as AdShowListener does for a rewarded ad: shown, clicked, impression
 * (with its revenue), hidden (the dismiss) and a failed show.
 */
class AdShowListener2(
    private val manager: AdProvider,
    private val callback: InterAdCallback,
    private val placement: String,
    private val baseAd: IKSdkBaseLoadedAd?,
    private val adType: String,
    private val unitId: String,
) : AdEventListener {
    private val network get() = manager.adNetwork.value
    private val uuid get() = baseAd?.uuid.orEmpty()

    override fun onAdShowed(adUnitId: String) {
        manager.setShowing(true)
        manager.log("onAdDisplayed")
        callback.onAdFailedWithCode(network, placement, adType, baseAd?.adPriority ?: 0, uuid)
    }

    override fun onAdClick(adUnitId: String) {
        manager.log("showAdOnAdClicked")
        callback.onAdReady(network, placement, adType, uuid)
    }

    override fun onAdLoaded(adUnitId: String) {
        manager.setShowing(false)
        manager.log("onAdHidden")
        callback.onAdShowed(network, placement, adType, uuid)
    }

    override fun onImpression(data: ImpressionData?) {
        callback.onAdClosed(network, placement, adType, uuid)
        if (data != null) {
            val revenue = AdjustAdRevenue("publisher_sdk")
            revenue.setRevenue(data.netPayout, data.currency)
            revenue.setAdRevenueNetwork(data.demandSource)
            revenue.setAdRevenueUnit(unitId)
            revenue.setAdRevenuePlacement("inter")
            Adjust.trackAdRevenue(revenue)
            AdEvents.trackPaidImpression(manager.adNetwork, data.netPayout, data.currency, unitId, data.placementType.name, "inter", placement)
        }
    }

    override fun onImpressionWithId(adUnitId: String, data: ImpressionData?) {}

    /** An interstitial grants no reward, so FairBid reports no completion for it. */
    override fun onAdShowFail(adUnitId: String) {}

    override fun onAdClosed(adUnitId: String) {}

    /** A failed show reaches the callback as SHOWING_FAIL. */
    override fun onAdLoadFail(adUnitId: String, error: IKAdError) {
        manager.setShowing(false)
        callback.onAdFailed(network, placement, adType, IKAdError(IKSdkErrorCode.SHOWING_FAIL))
        manager.log("showAd onAdDisplayed error")
    }
}
