/*
 * Shows an interstitial kept by AdManagerLoader. It takes the stored entry from loadAd(8) and
 * reports NOT_VALID_ADS_TO_SHOW when that entry or its ad is null. Otherwise it sets the
 * paid-event and full-screen callbacks and then shows the ad.
 */
package com.google.ik_sdk.ads6

import android.app.Activity
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.ik_sdk.interstitial.InterAdCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal suspend fun AdManagerLoader.showInterstitialAd(
    iKAdCallback: InterAdCallback,
    idAdTest: String,
    keyAds: String,
    activity: Activity,

) {
    val loadedAds = loadAd(8) as IKSdkBaseLoadedAd?
    val adResult = loadedAds?.loadedAd as AdManagerInterstitialAd?
    if (adResult == null) {
        log("not valid Ad")
        iKAdCallback.onAdFailed(tag, idAdTest, keyAds, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        return
    }

    // Both listeners are attached before show, so they are in place for events from this showing.
    adResult.onPaidEventListener = createPaidEventListener(adResult, idAdTest)
    log("showAd start show")
    adResult.fullScreenContentCallback = BackStackChangeListener(
        this,
        iKAdCallback,
        idAdTest,
        loadedAds
    )
    adResult.show(activity)
}
