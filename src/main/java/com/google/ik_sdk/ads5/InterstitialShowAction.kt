/*
 * Shows one interstitial that AdMobLoader2 hands over, or tells the listener why it cannot. showAd
 * reports NOT_VALID_ADS_TO_SHOW when either the wrapper or the InterstitialAd inside it is null.
 * Otherwise it attaches revenue tracking and an InterstitialFullScreenCallback, then calls show on
 * the activity.
 */
package com.google.ik_sdk.ads5

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.ik_sdk.interstitial.InterAdCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class InterstitialShowAction(
    private val loader: AdMobLoader2,
    private val listener: InterAdCallback,
    private val placement: String,
    private val screen: String,
    private val activity: Activity
) {

    suspend fun showAd() {
        val loadedAd: IKSdkBaseLoadedAd? = loader.loadAd(
            8
        )

        val mediationId = loadedAd?.loadedAd as InterstitialAd?
        if (loadedAd == null || mediationId == null) {
            loader.logMessage("not valid Ad")
            listener.onAdFailed(
                loader.adType, placement, screen,
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
        } else {
            // Both listeners are set before show(), so events raised while the ad opens are
            // reported. The full-screen callback also receives the wrapper loadedAd.
            mediationId.onPaidEventListener = loader.createPaidEventListener(
                mediationId,
                placement
            )
            loader.logMessage("showAd start show")
            mediationId.fullScreenContentCallback =
                InterstitialFullScreenCallback(
                    loader,
                    listener,
                    placement,
                    loadedAd
                )

            mediationId.show(activity)
        }
    }
}
