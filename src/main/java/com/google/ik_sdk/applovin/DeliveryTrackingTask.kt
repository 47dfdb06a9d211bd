package com.google.ik_sdk.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.google.ik_sdk.ads4.AdShowEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

/**
 * The MAX listener of an open ad's show (ShowAppOpenCoroutine): reports its display and click to
 * [callback], runs [onDestroy] when the ad is hidden and [showFail] when it fails to display. The ad
 * is loaded already, so the load callbacks have nothing to do.
 */
internal class DeliveryTrackingTask(
    private val owner: MaxAppOpenAdapter,
    private val callback: AdShowEventListener,
    private val tag: String,
    private val ad: IKSdkBaseLoadedAd,
    private val onDestroy: Ref.ObjectRef<AppOpenDestroyAction?>,
    private val showFail: Ref.ObjectRef<ShowFailCallback?>,
) : MaxAdListener {
    override fun onAdLoaded(maxAd: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    override fun onAdDisplayed(maxAd: MaxAd) {
        owner.setLoading(true)
        callback.onAdFailedWithCode(owner.trackingName, tag, "show__${ad.adPriority}", ad.adPriority, ad.uuid)
    }

    override fun onAdClicked(maxAd: MaxAd) = callback.onAdReady(owner.trackingName, tag, "show__${ad.adPriority}", ad.uuid)

    override fun onAdHidden(maxAd: MaxAd) {
        onDestroy.element?.invoke()
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        showFail.element?.invoke(IKAdError(error))
    }
}
