/*
 * Waits for a cached banner ad and shows it through the load manager when it holds a MaxAdView.
 * Otherwise it reports NOT_VALID_ADS_TO_SHOW to the tracking listener.
 */
package com.google.ik_sdk.applovin

import com.applovin.mediation.ads.MaxAdView
import com.google.ik_sdk.banner.BannerAdPosition
import com.google.ik_sdk.banner.TrackingErrorLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

class ShowCachedAdCoroutine(
    private val manager: AdLoadManager,
    private val position: BannerAdPosition,
    private val tag: String,
    private val widget: IKWidgetAdViewCore,
    private val listener: TrackingErrorLog
) {

    suspend fun run() {
        val ad = manager.awaitAd(8)
        // The cast gives null for a null loadedAd but throws for a non-MaxAdView one.
        if (ad != null && (ad.loadedAd as MaxAdView?) != null) {
            manager.logMessage("showAd cache1")
            manager.showLoadedAd(ad, position, "", tag, widget, listener)
        } else {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
