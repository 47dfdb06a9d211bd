package com.google.ik_sdk.applovin

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.listener.AdEventListener

/**
 * A shown MAX ad's events under their own names. The MAX listeners report them on the loaded ad's
 * [AdEventListener] as onAdClick (displayed), onAdShowed (clicked) and onAdLoaded (hidden); those
 * calls reach [onAdImpression], [onAdClicked] and [onAdDismissed]. Each does nothing unless overridden.
 */
interface AdResponseListener : AdEventListener {
    fun onAdDismissed() {}
    fun onAdImpression() {}
    fun onAdClicked() {}

    override fun onAdClick(adUnitId: String?) = onAdImpression()
    override fun onAdShowed(adUnitId: String?) = onAdClicked()
    override fun onAdLoaded(adUnitId: String?) = onAdDismissed()
    override fun onImpression(impressionData: ImpressionData?) {}
    override fun onImpressionWithId(adUnitId: String?, impressionData: ImpressionData?) {}
    override fun onAdLoadFail(adUnitId: String?, ikAdError: IKAdError?) {}
    override fun onAdShowFail(adUnitId: String?) {}
    override fun onAdClosed(adUnitId: String?) {}
}
