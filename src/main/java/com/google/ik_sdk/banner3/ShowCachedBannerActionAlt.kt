/*
 * Shows a cached banner inline through a FairBidAdController: after suspending in
 * awaitCachedAd(8), it sends a cached ad holding a BannerView to showInlineBanner along with the
 * placement, widget view and InlineBannerListener. When no such ad comes back, the listener
 * receives onAdShowFail with NOT_VALID_ADS_TO_SHOW.
 */
package com.google.ik_sdk.banner3

import com.fyber.fairbid.ads.banner.BannerView
import com.google.ik_sdk.banner.BannerInlineEventTracker
import com.google.ik_sdk.banner.InlineBannerListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

class ShowCachedBannerActionAlt(
    private val controller: FairBidAdController,
    private val tracker: BannerInlineEventTracker,
    private val placement: String,
    private val adView: IKWidgetAdViewCore,
    private val listener: InlineBannerListener
) {

    suspend operator fun invoke() {
        val cacheAd = controller.awaitCachedAd(8)
        // No cached ad, or a cached ad with a null loadedAd, leads to the failure branch.
        val bannerView = cacheAd?.loadedAd as BannerView?

        if (bannerView != null) {
            controller.logDebug("showAd cache1")
            // cacheAd, not bannerView, is handed over; the cast only decides which branch runs.
            controller.showInlineBanner(cacheAd, tracker, "", placement, adView, listener)
        } else {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
