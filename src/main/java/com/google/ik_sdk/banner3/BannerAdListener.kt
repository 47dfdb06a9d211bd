/*
 * Turns FairBid callbacks for one loaded banner into tracker and controller calls, using values
 * fixed at construction. A click updates the BannerController before reporting tag, placement,
 * priority and uuid to the tracker, and a show reports adNetworkName, placement, adUnitId and
 * uuid. onImpressionWithId reports those same four values, then, if impression data is present,
 * sends its net payout and currency to Adjust and to AdEvents.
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

/**
 * Bridges FairBid callbacks for a single loaded banner to the tracker and the controller. Load,
 * show-fail, close and onImpression events are ignored here, and revenue is reported only from
 * onImpressionWithId.
 */
class BannerAdListener(
    private val tracker: AdEventListener2,
    private val controller: BannerController,
    private val placement: String,
    private val adUnitId: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : AdEventListener {

    override fun onImpression(data: ImpressionData?) {}

    override fun onAdLoaded(adNetwork: String) {}

    override fun onAdLoadFail(adNetwork: String, error: IKAdError) {}

    override fun onAdShowFail(adNetwork: String) {}

    override fun onAdClick(adNetwork: String) {

        // markAdShown runs before updateShowState, and both run before the tracker call, so the
        // controller's state has changed by the time the click is reported.
        controller.markAdShown()
        controller.updateShowState()
        // The third argument joins "show__" with the priority, so a priority of 2 gives "show__2";
        // the raw priority is passed again as the fourth argument.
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
        val data = impressionData as? ImpressionData
        // Without impression data only the tracker call above runs, and no revenue reaches Adjust
        // or AdEvents.
        if (data != null) {
            val revenue = AdjustAdRevenue("publisher_sdk")
            revenue.setRevenue(data.netPayout, data.currency)
            revenue.setAdRevenueNetwork(data.demandSource)
            revenue.setAdRevenueUnit(adUnit)
            revenue.setAdRevenuePlacement("banner")
            revenue.setAdRevenueUnit(adUnit)
            Adjust.trackAdRevenue(revenue)
            // AdEvents gets the controller's network name and the placement field, whereas Adjust
            // got the demand source and the fixed "banner".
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
