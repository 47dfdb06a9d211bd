/*
 * Forwards show and click events to a collapse listener. Show failures are dropped, so the
 * delegate never gets them through this adapter.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.listener.AdShowListener2

class DelegatingAdListener(
    val delegate: BannerCollapseListener,
) : AdShowListener2 {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) = delegate.onAdShowed(adData)
    override fun onAdClick() = delegate.onAdClick()
    override fun onAdShowFail(error: IKAdError) {}
}
