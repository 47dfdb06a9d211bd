package com.google.ik_sdk.applovin

import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.listener.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

/**
 * The listener of a shown MAX interstitial (ShowAdCoroutine) for the events that its load listener
 * (MaxInterstitialLoadListener) hands on: a hide (onAdLoaded) runs [hideAdRef]'s action, a failed
 * display (onAdLoadFail) [showFailRef]'s. The other show events reach the show's MaxShowListener.
 */
internal class ActionClickListener(
    private val hideAdRef: Ref.ObjectRef<HideAdAction>,
    private val showFailRef: Ref.ObjectRef<ShowFailureCallback>,
) : AdEventListener {
    override fun onImpression(impressionData: ImpressionData?) {}

    override fun onImpressionWithId(adUnitId: String?, impressionData: ImpressionData?) {}

    override fun onAdClick(adUnitId: String) {}

    override fun onAdLoaded(adUnitId: String) = hideAdRef.element.invoke()

    override fun onAdLoadFail(adUnitId: String, ikAdError: IKAdError) = showFailRef.element.invoke(ikAdError)

    override fun onAdShowed(adUnitId: String) {}

    override fun onAdShowFail(adUnitId: String) = showFailRef.element.invoke(null)

    override fun onAdClosed(adUnitId: String) {}
}
