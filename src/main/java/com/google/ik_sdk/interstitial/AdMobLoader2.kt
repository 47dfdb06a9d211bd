/*
 * Loads and shows AdMob interstitials for the shared full-screen loader, and reports what each
 * shown ad earns. request passes InterstitialAd.load's outcome to onLoaded, or wraps the error as
 * an IKAdError for onFailed. present shows a loaded ad only when it really is an InterstitialAd,
 * after attaching the content callback built from the show events. The paid-event listener turns
 * AdMob's micros into currency units and sends that same revenue both to AdEvents and to Adjust.
 */
package com.google.ik_sdk.interstitial

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.ik_sdk.loader.FullScreenAdLoader
import com.google.ik_sdk.loader.FullScreenShowEvents
import com.google.ik_sdk.tracking.AdEvents
import com.google.android.gms.ads.OnPaidEventListener
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.ik_sdk.ads5.InterstitialShowAction
import com.google.ik_sdk.core.launchWithSupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** AdMob's interstitial loader: InterstitialAd.load per unit, show through the ad's content callback. */
class AdMobLoader2 : FullScreenAdLoader(AdNetwork.AD_MOB, "inter") {
    /**
     * Each call sends a fresh request built from an empty AdRequest, and the load callback reports
     * the outcome to onLoaded or onFailed.
     */
    override fun request(context: Context, adId: String, onLoaded: (Any) -> Unit, onFailed: (IKAdError) -> Unit) {
        InterstitialAd.load(context, adId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) = onLoaded(ad)
            override fun onAdFailedToLoad(loadAdError: LoadAdError) = onFailed(IKAdError(loadAdError))
        })
    }

    override fun present(activity: Activity, ad: IKSdkBaseLoadedAd, events: FullScreenShowEvents) {
        // A loaded ad of any other type fails the show with NOT_VALID_ADS_TO_SHOW, so the show
        // ends through the events instead of a cast error.
        val interstitial = ad.loadedAd as? InterstitialAd
            ?: return events.onShowFailed(ad, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        // The callback is attached before show, so the show, dismiss and failure events of this
        // display reach the events object.
        interstitial.fullScreenContentCallback = contentCallback(ad, events)
        interstitial.show(activity)
    }

    /** The paid-event listener of a shown interstitial (ads5.InterstitialShowAction). */
    fun createPaidEventListener(ad: InterstitialAd?, placement: String) = interstitialPaidEventListener(adNetworkName, ad, placement)

    /** Shows the best cached interstitial on [activity] for [placement] (ads5.InterstitialShowAction), as the older show (ShowAdsCoroutine) starts it. */
    fun loadAd(scope: CoroutineScope, activity: Activity, placement: String, scriptName: String, callback: InterAdCallback) {
        // The show runs on Dispatchers.Main, and InterstitialShowAction picks the cached ad to
        // display.
        scope.launchWithSupervisorJob(Dispatchers.Main) { InterstitialShowAction(this@AdMobLoader2, callback, placement, scriptName, activity).showAd() }
    }
}

/** The paid-event listener of an interstitial of [network] (AdMob's or Ad Manager's): revenue to AdEvents and Adjust. */
internal fun interstitialPaidEventListener(network: String, ad: InterstitialAd?, placement: String): OnPaidEventListener = OnPaidEventListener {
    val revenue = AdjustAdRevenue("admob_sdk")
    // valueMicros counts millionths of the currency, so 1 500 000 micros becomes 1.5.
    revenue.setRevenue(it.valueMicros / 1_000_000.0, it.currencyCode)
    // A null ad or missing response info is logged as "unknown" rather than null.
    AdEvents.trackPaidImpression(network, it.valueMicros / 1_000_000.0, it.currencyCode, ad?.adUnitId ?: "unknown",
        ad?.responseInfo?.mediationAdapterClassName ?: "unknown", "inter", placement)
    revenue.setAdRevenuePlacement("inter")
    revenue.setAdRevenueUnit(ad?.adUnitId ?: "unknown")
    // Placement and unit are set first because the revenue object is sent as it stands at this
    // call.
    Adjust.trackAdRevenue(revenue)
}
