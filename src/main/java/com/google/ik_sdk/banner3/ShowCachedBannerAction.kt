/*
 * Shows a cached banner inline: it suspends in the BannerController's awaitCachedAd(8), and if a
 * cached ad with a loaded BannerView comes back, it passes that ad to showInlineBanner with the
 * placement, widget view and InlineBannerListener. Otherwise the listener gets onAdShowFail with
 * NOT_VALID_ADS_TO_SHOW.
 */
package com.google.ik_sdk.banner3

import com.fyber.fairbid.ads.banner.BannerView
import com.google.ik_sdk.banner.BannerInlineEventTracker
import com.google.ik_sdk.banner.InlineBannerListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

class ShowCachedBannerAction(
    private val controller: BannerController,
    private val tracker: BannerInlineEventTracker,
    private val placement: String,
    private val adView: IKWidgetAdViewCore,
    private val listener: InlineBannerListener
) {

    suspend operator fun invoke() {
        val cacheAd = controller.awaitCachedAd(8)
        // A missing cached ad and one whose loadedAd is null both give null here.
        val bannerView = cacheAd?.loadedAd as BannerView?

        if (bannerView != null) {
            controller.logDebug("showAd cache1")
            // The whole cached entry is passed on, and bannerView serves only as the check.
            controller.showInlineBanner(cacheAd, tracker, "", placement, adView, listener)
        } else {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
