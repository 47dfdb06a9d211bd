/*
 * Relays FairBid callbacks for a single loaded banner to the AdEventListener2 tracker, with a
 * FairBidAdController taking the controller role. Only click, show and onImpressionWithId do work,
 * while load, load-fail, show-fail, close and onImpression are empty. Revenue goes out once per
 * onImpressionWithId call, to Adjust and to AdEvents, and only when impression data arrives.
 */
package com.google.ik_sdk.banner3

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.listener.AdEventListener
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class BannerAdListenerAlt(
    private val tracker: AdEventListener2,
    private val controller: FairBidAdController,
    private val placement: String,
    private val adUnitId: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : AdEventListener {

    override fun onImpression(data: ImpressionData?) {}

    override fun onAdLoaded(adNetwork: String) {}

    override fun onAdLoadFail(adNetwork: String, error: IKAdError) {}

    override fun onAdShowFail(adNetwork: String) {}

    override fun onAdClick(adNetwork: String) {

        // The controller is marked and its show state updated before the tracker hears of the
        // click.
        controller.markAdShown()
        controller.updateShowState()
        // With a priority of 2 the third argument is "show__2", and the raw priority follows it.
        tracker.onAdFailedWithCode(
            controller.getAdTag(),
            placement,
            "show__" + loadedAd?.adPriority,
            loadedAd.adPriority,
            loadedAd.uuid
        )
    }

    override fun onAdShowed(adNetwork: String) {
        tracker.onAdReady(
            controller.adNetworkName,
            placement,
            adUnitId,
            loadedAd.uuid
        )
    }

    override fun onAdClosed(adNetwork: String) {}

    override fun onImpressionWithId(adUnit: String, impressionData: ImpressionData?) {
        tracker.onAdClosed(
            controller.adNetworkName,
            placement,
            adUnitId,
            loadedAd.uuid
        )
        // A null impressionData ends the method here, after the tracker call.
        val data = impressionData as? ImpressionData
        if (data != null) {
            val revenue = AdjustAdRevenue("publisher_sdk")
            revenue.setRevenue(data.netPayout, data.currency)
            revenue.setAdRevenueNetwork(data.demandSource)
            revenue.setAdRevenueUnit(adUnit)
            // The Adjust placement is always the fixed "banner", while AdEvents receives the
            // placement field as its last argument.
            revenue.setAdRevenuePlacement("banner")
            revenue.setAdRevenueUnit(adUnit)
            Adjust.trackAdRevenue(revenue)
            AdEvents.logPaidAdImpression(
                controller.adNetworkName,
                data.netPayout,
                data.currency,
                adUnit,
                data.placementType.name,
                "banner",
                placement
            )
        }
    }
}
