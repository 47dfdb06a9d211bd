/*
 * Moves show callbacks from the ad SDK onto the widget view's coroutine scope and passes them to
 * an SdkAdListener. When an ad shows, the shimmer is hidden, the ad content is set, and then the
 * listener is told. A reload only swaps in the new content. A failure or a click only goes to the
 * listener.
 */
package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ShowAdListener(
    private val view: IkmWidgetAdView,
    private val listener: SdkAdListener
) : AdShowListener2 {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        // No Dispatchers.Main is given here, so this runs on uiScope's own dispatcher. The new
        // SupervisorJob, not uiScope's job, becomes the coroutine's parent.
        view.uiScope.launch(SupervisorJob()) {
            view.hideShimmer()
            view.setCcAdView(adData)
            listener.onAdShowed()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        view.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            listener.onAdShowFail(error)
        }
    }

    override fun onAdClick() {
        view.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            listener.onAdClick()
        }
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd) {
        view.uiScope.launch(SupervisorJob() + Dispatchers.Main) {
            view.setCcAdView(adData)
        }
    }

    override fun onAdReloadFail(error: IKAdError) {

    }
}
