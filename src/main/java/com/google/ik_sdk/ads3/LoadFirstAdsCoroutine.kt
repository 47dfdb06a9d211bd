package com.google.ik_sdk.ads3

import app.ads.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.interstitial.AdManager

//lấy mỗi dto inter -> có dto? là call gọi loadfirstads
suspend fun AdsManager.loadFirstAdsCoroutine(listener: AdLoadListener) {
    // Waits at most 3000 ms for the inter dto; a null result fails with NO_DATA_TO_LOAD_AD.
    val interDto =
        getDataWithTimeout(3000L, 500L, {
            loadInterDto()
        })
    if (interDto != null) {
        val firstLoadForwardListener = AdLoadForwarder2(this, listener)
        AdManager.InterstitialAdLauncher.loadFirstAds(firstLoadForwardListener)
    } else listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
}
