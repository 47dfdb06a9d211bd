package com.google.ik_sdk.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.google.ik_sdk.interstitial.InterAdCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

/**
 * The MAX listener of a shown interstitial (ShowAdCoroutine): reports its display and click to
 * [reporter], runs [hideAdRef]'s action when the ad is hidden and [showFailRef]'s when it fails to
 * display. The ad is loaded already, so the load callbacks have nothing to do.
 */
internal class MaxShowListener(
    private val manager: AdMaxLoader2,
    private val reporter: InterAdCallback,
    private val placement: String,
    private val loadedAd: IKSdkBaseLoadedAd,
    private val hideAdRef: Ref.ObjectRef<HideAdAction>,
    private val showFailRef: Ref.ObjectRef<ShowFailureCallback>,
) : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    override fun onAdDisplayed(ad: MaxAd) {
        manager.setShowing(true)
        manager.log("onAdDisplayed")
        reporter.onAdFailedWithCode(manager.adFormatName, placement, "show__${loadedAd.adPriority}", loadedAd.adPriority, loadedAd.uuid)
    }

    override fun onAdClicked(ad: MaxAd) =
        reporter.onAdReady(manager.adFormatName, placement, "show__${loadedAd.adPriority}", loadedAd.uuid)

    override fun onAdHidden(ad: MaxAd) = hideAdRef.element.invoke()

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = showFailRef.element.invoke(IKAdError(error))
}
