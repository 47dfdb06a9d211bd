/*
 * Shows a loaded AppLovin MAX interstitial. It fetches the ad from the loader and reports a show
 * failure if there is none. Otherwise it wires revenue, dismissal and failure handling before
 * calling showAd. The hide and failure actions sit in refs shared by the ActionClickListener and
 * the MaxShowListener, so both paths reach the same teardown.
 */
package com.google.ik_sdk.applovin

import android.app.Activity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.ik_sdk.interstitial.InterAdCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlin.jvm.internal.Ref
import com.google.ik_sdk.applovin.AdMaxLoader2 as AdMaxLoader

internal class ShowAdCoroutine(
    private val manager: AdMaxLoader,
    private val reporter: InterAdCallback,
    private val placement: String,
    private val adUnitId: String,
    private val activity: Activity
) {
    suspend fun show() {
        // A null result and a result whose inner MaxInterstitialAd is null both end in
        // NOT_VALID_ADS_TO_SHOW, and nothing is shown.
        val result = manager.load(8) as IKSdkBaseLoadedAd?
        if (result == null || (result.loadedAd as MaxInterstitialAd?) == null) {
            manager.log("not valid Ad")
            reporter.onAdShowFail(
                manager.adNetworkName,
                placement,
                adUnitId,
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }
        with(result.loadedAd as MaxInterstitialAd?) {
            this?.setRevenueListener(manager.createRevenueListener(placement))
        }

        val hideAdRef = Ref.ObjectRef<HideAdAction>()
        hideAdRef.element = HideAdAction(manager, reporter, placement, result)
        val showFailRef = Ref.ObjectRef<ShowFailureCallback>()
        showFailRef.element = ShowFailureCallback(manager, reporter, placement, result)

        result.listener = ActionClickListener(hideAdRef, showFailRef)
        manager.log("showAd start show")
        (result.loadedAd as MaxInterstitialAd?)?.setListener(
            MaxShowListener(manager, reporter, placement, result, hideAdRef, showFailRef)
        )
        // The listener is published on the loader before showAd, so the loader can reach the hide
        // and failure actions during the show.
        manager.showListener = result.listener
        (result.loadedAd as MaxInterstitialAd?)?.showAd(activity)
    }
}
