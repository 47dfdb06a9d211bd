package com.google.ik_sdk.nativead

import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

/**
 * Click and shown events go straight to the parent wrapper; a show failure is not forwarded to it
 * here.
 */
class FullScreenAdCallback(
    private val parent: FullScreenAdListenerWrapper,
    private val callback: LoadAdFsCallback,
    private val adUnitId: String,
    private val adView: IKWidgetAdViewCore?,
    private val adLayout: IkmWidgetAdLayout?,
    private val helper: NativeFullEventTracker,
) : AdShowListener2 {
    override fun onAdClick() {
        parent.listener.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        val scope = NativeFullScreenController.instance.scope
        // On failure, starts ShowFullscreenAdSuspend on the controller's scope, passing that scope
        // plus this callback's unit, views, tracker and parent.
        scope.launchWithSupervisorJob {
            ShowFullscreenAdSuspend(callback, scope, adUnitId, adView, adLayout, helper, parent)
        }
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        parent.onAdShowed(adData)
    }
}
