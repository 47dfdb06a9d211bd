/*
 * Loads an ad through the MAX native adapter and shows it into the given widget layout, passing
 * events to the supplied listeners. run is a suspend function, so it must be called from a
 * coroutine. If no ad comes back, only the show listener hears about it, with a no-valid-ads
 * error.
 */
package com.google.ik_sdk.applovin

import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

internal class PreloadAfterShowAction(
    private val adapter: MaxNativeAdapter,
    private val listener: AdEventListener2,
    private val placement: String,
    private val layout: IkmWidgetAdLayout,
    private val core: IKWidgetAdViewCore,
    private val showListener: AdShowListener2,
) {
    // Shows a cached ad, or reports a show failure when none is loaded.
    suspend fun run() {
        val loadedAd = adapter.loadAd(8)
        // A null result and a result whose inner ad is null both go to the failure branch.
        if (loadedAd?.loadedAd != null) {
            adapter.log("showAd cache1")
            adapter.showLoadedAd(loadedAd, listener, "", placement, layout, core, showListener)
        } else {
            showListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
