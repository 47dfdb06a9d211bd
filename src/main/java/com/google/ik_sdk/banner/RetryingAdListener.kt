/*
 * Retries a failed network banner show and starts a normal load after every outcome. A failure
 * goes to showAdNetwork only when retry is enabled, retryCount is above zero and the code is
 * READY_CURRENT_AD. Any other failure goes to loadAndShowAdNetwork, and the delegate is passed on
 * rather than told.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.nativead.NoOpAdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlin.jvm.internal.Ref

internal class RetryingAdListener(
    private val delegate: AdShowListener2?,
    private val placement: String,
    private val retryEnabled: Boolean,
    private val retryCount: Ref.IntRef,
    private val widgetView: IKWidgetAdViewCore,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
) : AdShowListener2 {
    override fun onAdClick() {
        delegate?.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        // Example: with retryCount 1 and READY_CURRENT_AD, the show is retried and the count drops
        // to 0. A later failure here then goes to loadAndShowAdNetwork.
        if (retryEnabled && retryCount.element > 0 && error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            BannerController.showAdNetwork(placement, widgetView, widgetDetail, delegate, false)
            retryCount.element = retryCount.element - 1
        } else {
            BannerController.loadAndShowAdNetwork(placement, widgetView, widgetDetail, delegate, false, false)
        }
        BannerController.loadAndShowAdNormal(placement, NoOpAdLoadListener())
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        delegate?.onAdShowed(adData)
        BannerController.loadAndShowAdNormal(placement, NoOpLoadListener())
    }
}
