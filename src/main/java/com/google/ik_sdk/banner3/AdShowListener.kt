/*
 * Adapts the show-time events of one loaded rewarded ad to a RewardAdListener2, and sets the
 * flow's showing flag as events arrive. Each forwarded callback carries the placement and the ad's
 * uuid, or an empty string when the uuid is null. Most also carry the tag show__ plus the ad
 * priority, so priority 3 gives show__3. On an impression that has data, it also reports revenue
 * to Adjust and to AdEvents under the unit value it was built with.
 */
package com.google.ik_sdk.banner3

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.listener.AdEventListener
import com.google.ik_sdk.reward.RewardAdListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * PreloadBlock builds one of these for each show and attaches it to the awaited ad; unitValue is
 * the unit passed to Rewarded.show.
 */
internal class AdShowListener(
    private val flow: AdShowFlow,
    private val listener: RewardAdListener2,
    private val placement: String,
    private val ad: IKSdkBaseLoadedAd,
    private val unitValue: String
) : AdEventListener {

    /**
     * The flow is marked as showing before the listener runs, so flow state read inside that
     * callback already reflects the show.
     */
    override fun onAdShowed(adNetwork: String) {
        flow.setShowing(true)
        flow.logMessage("onAdDisplayed")
        listener.onAdFailedWithCode(
            flow.getAdType(),
            placement,
            "show__${ad.adPriority}",
            ad.adPriority,
            ad.uuid.orEmpty()
        )
    }

    override fun onAdClick(adNetwork: String) {
        flow.logMessage("showAdOnAdClicked")
        listener.onAdReady(
            flow.getAdType(),
            placement,
            "show__${ad.adPriority}",
            ad.uuid.orEmpty()
        )
    }

    override fun onAdShowFail(adNetwork: String) {
        listener.onAdRequested(
            adNetwork = flow.adNetwork,
            placementName = placement,
            adCallback = "",
            adId = ad.uuid.orEmpty()
        )
    }

    /**
     * Clears the showing flag set in onAdShowed, and logs under the onAdHidden tag.
     */
    override fun onAdLoaded(adNetwork: String) {
        flow.setShowing(false)
        flow.logMessage("onAdHidden")
        listener.onAdShowed(
            adFormat = flow.getAdType(),
            placementName = placement,
            adCallback = "show__${ad.adPriority}",
            adId = ad.uuid.orEmpty()
        )
    }

    /**
     * Impressions that carry a unit id add nothing here; revenue is reported only from
     * onImpression.
     */
    override fun onImpressionWithId(adUnit: String, data: ImpressionData?) {

    }

    override fun onImpression(data: ImpressionData?) {

        // The listener is notified on every impression, even when data is null; only revenue
        // tracking needs the data.
        listener.onAdClosed(
            adNetwork = flow.adNetwork,
            placementName = placement,
            adCallback = "",
            adId = ad.uuid.orEmpty()
        )

        if (data != null) {
            // The impression's netPayout and currency go to Adjust unchanged, with the placement
            // fixed to reward.
            val adjustAdRevenue = AdjustAdRevenue("publisher_sdk")
            adjustAdRevenue.setRevenue(data.netPayout, data.currency)
            adjustAdRevenue.setAdRevenueNetwork(data.demandSource)
            adjustAdRevenue.setAdRevenueUnit(unitValue)
            adjustAdRevenue.setAdRevenuePlacement("reward")
            adjustAdRevenue.setAdRevenueUnit(unitValue)
            Adjust.trackAdRevenue(adjustAdRevenue)

            // The same payout is also recorded through AdEvents, together with the placement type
            // name and this listener's placement.
            AdEvents.trackPaidImpression(
                flow.adNetwork,
                data.netPayout,
                data.currency,
                unitValue,
                data.placementType.name,
                "reward",
                placement
            )
        }
    }

    override fun onAdClosed(adNetwork: String) {
    }

    override fun onAdLoadFail(adNetwork: String, error: IKAdError) {
        // Any failure here is reported as SHOWING_FAIL rather than the given error, and the
        // showing flag is cleared.
        flow.setShowing(false)
        listener.onAdFailed(
            adFormat = flow.getAdType(),
            placementName = placement,
            adCallback = "show__${ad.adPriority}",
            adError = IKAdError(IKSdkErrorCode.SHOWING_FAIL)
        )
        flow.logMessage("showAd onAdDisplayed error ")
    }
}
