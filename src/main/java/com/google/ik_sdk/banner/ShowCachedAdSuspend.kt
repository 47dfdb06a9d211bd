/*
 * Tries to show a cached banner for one ad unit. It takes a cached ad from the owner and checks
 * its size against the production widget config. It then hands the ad to the owner's show routine.
 * Each failure path reports the same preset error to both the event callback and the show
 * listener, logs, and returns without showing.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2

class ShowCachedAdSuspend(
    private val owner: BannerAdBase,
    private val adUnitId: String,
    private val callback: AdEventListener2,
    private val placement: String,
    private val adView: IKWidgetAdViewCore,
    private val listener: AdShowListener2,
    private val adPlacement: String,
    private val error: IKAdError,
) {
    suspend fun run() {
        val loadedAd = owner.loadCachedAd(8)
        // A null result and a result without a loaded ad both count as no usable cache.
        if (loadedAd?.loadedAd == null) {
            callback.onAdFailed(adPlacement, adUnitId, placement, error)
            listener.onAdShowFail(error)
            owner.logAd("showAd not valid Ad1")
            return
        }
        // If getInstance returns null, configSize is null and the size check below lets the ad
        // through.
        val widgetDetail = AdConfigRepository.getInstance()?.getProdWidgetDetail(adUnitId)
        val adSizeDto = loadedAd.adSizeDto
        val configSize = widgetDetail?.adSize
        // The cached ad is reused only if its size fits the configured one
        if (adSizeDto != (configSize ?: null) &&
            configSize != null &&
            configSize.adType != "normal" &&
            configSize.adType != "adaptive"
        ) {
            // Reached only when the sizes differ and the configured type is neither normal nor
            // adaptive. A size mismatch under either of those two types is still shown.
            callback.onAdFailed(adPlacement, adUnitId, placement, error)
            listener.onAdShowFail(error)
            owner.logAd("showAd not valid Ad1")
            return
        }
        owner.logAd("showAd cache1")
        // No failure is reported on this path. The callback and listener are passed on to
        // showLoadedAd.
        owner.showLoadedAd(loadedAd, callback, placement, adUnitId, adView, listener)
    }
}
