/*
 * Preloads an Amazon APS interstitial bid for AppLovin MAX mediation. It needs ad registration to
 * be available and an "aps" pending-ads entry with a non-blank interstitial id. It then builds a
 * request from the application context and loads it, and DtbAdCallback2 stores the outcome.
 */
package com.google.ik_sdk.applovin

import com.amazon.aps.ads.model.ApsAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.google.ik_sdk.ads3.IKSdkApplication

internal fun apsPreloadCoroutine() {
    if (!AppLovinHelper.isAdRegistrationAvailable()) {
        return
    }
    
    val interstitialPid = AppLovinHelper.pendingAds
        ?.firstOrNull { it.name == "aps" }
        ?.inter
    
    if (interstitialPid.isNullOrBlank()) {
        return
    }
    
    // With no application context the request stays null, so the size setup and the load below are
    // skipped.
    val interstitialAdRequest = IKSdkApplication.context()?.let { context ->
        DTBAdRequest(
            context,
            DTBAdNetworkInfo(ApsAdNetwork.MAX)
        )
    }
    
    interstitialAdRequest?.setSizes(
        DTBAdSize.DTBInterstitialAdSize(
            AppLovinHelper.pendingAds
                ?.firstOrNull { it.name == "aps" }
                ?.inter
                .orEmpty()
        )
    )
    
    interstitialAdRequest?.loadAd(DtbAdCallback2())
}
