/*
 * Passes a widget banner's click and show callbacks on to the caller's listener. After a show or a
 * failure, it replaces the screen's ad-state listener in BannerAdRouter. Any show failure reloads
 * the banner through BannerAdRouter.runLoadBanner for the same view and item.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.listener.AdShowListener2
import kotlin.jvm.internal.Ref

class WidgetAdListener(
    val delegate: AdShowListener2?,
    val screen: String,
    val retryOnReady: Boolean,
    val retryCount: Ref.IntRef,
    val adView: IKWidgetAdViewCore,
    val itemAds: IKSdkProdWidgetDetailDto,
) : AdShowListener2 {
    override fun onAdClick() = delegate?.onAdClick() ?: Unit

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        delegate?.onAdShowed(adData)
        BannerAdRouter.setAdStateListener(screen, NoOpAdLoadListenerC())
    }

    override fun onAdShowFail(error: IKAdError) {
        // The last flag is true only for a READY_CURRENT_AD failure with retryOnReady set and
        // retries left. A count of 1 allows one such call, then drops to 0, so later failures pass
        // false.
        if (retryOnReady && retryCount.element > 0 && error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            BannerAdRouter.runLoadBanner(screen, adView, itemAds, delegate, false, true)
            retryCount.element--
        } else {
            BannerAdRouter.runLoadBanner(screen, adView, itemAds, delegate, false, false)
        }
        BannerAdRouter.setAdStateListener(screen, NoOpAdLoadListenerB())
    }
}
