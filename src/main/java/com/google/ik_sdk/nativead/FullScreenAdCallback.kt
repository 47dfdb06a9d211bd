/*
 * Relays show events for one ad unit to a FullScreenAdListenerWrapper. Clicks go to the wrapper's
 * listener and successful shows go to the wrapper itself. A failed show is not passed on as an
 * error here; instead another show attempt is started on the controller's shared scope.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.FsAdShowListener as LoadAdFsCallback

internal class FullScreenAdCallback(
    private val parent: FullScreenAdListenerWrapper,
    private val callback: LoadAdFsCallback,
    private val adUnitId: String,
    private val adView: IKWidgetAdViewCore,
    private val adLayout: IkmWidgetAdLayout,
    private val helper: NativeFullEventTracker,
) : AdShowListener2 {
    override fun onAdClick() {
        parent.listener.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        val scope = NativeFullScreenController.instance.scope
        // On failure, starts showFullscreenAd on the controller's scope, passing that scope
        // plus this callback's unit, views, tracker and parent.
        scope.launchWithSupervisorJob {
            scope.showFullscreenAd(callback, adUnitId, adView, adLayout, helper, parent)
        }
    }

    /**
     * Unlike onAdClick, this goes to the wrapper's own onAdShowed rather than to its listener, so
     * the wrapper handles the shown ad first.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        parent.onAdShowed(adData)
    }
}
