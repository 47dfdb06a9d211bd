/*
 * Shows a cached banner and reports the outcome through an AdShowListener2: it waits in the
 * BannerController's awaitCachedAd(8), then passes a cached ad holding a BannerView to showBanner
 * with the tracker, placement and widget view. If nothing usable is cached, the callback gets
 * onAdShowFail with NOT_VALID_ADS_TO_SHOW.
 */
package com.google.ik_sdk.banner3

import com.fyber.fairbid.ads.banner.BannerView
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

class ShowCachedBannerWithCallback(
    private val controller: BannerController,
    private val tracker: AdEventListener2,
    private val placement: String,
    private val adView: IKWidgetAdViewCore,
    private val showCallback: AdShowListener2
) {

    suspend operator fun invoke() {
        val cacheAd = controller.awaitCachedAd(8)
        // bannerView is null when the cache returns nothing or the ad's loadedAd is null.
        val bannerView = cacheAd?.loadedAd as BannerView?

        if (bannerView != null) {
            controller.logDebug("showAd cache1")
            // The cached entry itself goes to showBanner, so the callback is also handed on here.
            controller.showBanner(cacheAd, tracker, "", placement, adView, showCallback)
        } else {
            showCallback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
