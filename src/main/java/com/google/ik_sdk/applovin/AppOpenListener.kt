package com.google.ik_sdk.applovin

import com.applovin.mediation.ads.MaxAppOpenAd
import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.ads4.AdShowEventListener
import com.google.ik_sdk.listener.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CompletableDeferred

/**
 * The show listener of one MAX open ad (MaxAppOpenAdapter.showAd): hands the ad's show events to
 * [callback] and ends the adapter's wait ([dismissed]) when the show ends. The adapter's MAX
 * listener reports a display as onAdClick, a click as onAdShowed, a hide as onAdLoaded and a failed
 * display as onAdLoadFail.
 */
internal class AppOpenListener(
    private val callback: AdShowEventListener,
    private val ad: IKSdkBaseLoadedAd,
) : AdEventListener {
    val dismissed = CompletableDeferred<Unit>()

    private val scriptName: String get() = "show__${ad.adPriority}"

    override fun onImpression(impressionData: ImpressionData?) {}

    override fun onImpressionWithId(adUnitId: String?, impressionData: ImpressionData?) {}

    override fun onAdClick(adUnitId: String) = callback.onAdFailedWithCode(adUnitId, "", scriptName, ad.adPriority, ad.uuid)

    override fun onAdShowed(adUnitId: String) = callback.onAdReady(adUnitId, "", scriptName, ad.uuid)

    override fun onAdLoaded(adUnitId: String) {
        callback.onAdShowed(adUnitId, "", scriptName, ad.uuid)
        end()
    }

    override fun onAdLoadFail(adUnitId: String, ikAdError: IKAdError) {
        callback.onAdFailed(adUnitId, "", scriptName, ikAdError)
        end()
    }

    override fun onAdClosed(adUnitId: String) = callback.onAdClosed(adUnitId, "", scriptName, ad.uuid)

    override fun onAdShowFail(adUnitId: String) =
        callback.onAdFailed(adUnitId, "", "show_", IKAdError(IKSdkErrorCode.SHOWING_FAIL))

    /** Releases the shown ad and ends the wait. */
    private fun end() {
        (ad.loadedAd as MaxAppOpenAd?)?.destroy()
        ad.destroyObject()
        dismissed.complete(Unit)
    }
}
