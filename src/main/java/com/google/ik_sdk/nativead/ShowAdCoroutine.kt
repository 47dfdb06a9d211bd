/*
 * Acts as the fallback after a network load fails: it waits for an ad from the provider and shows
 * it only if that ad holds a loaded ad object. Otherwise the original network name and error are
 * reported once to the tracker's onAdFailed and once to the callback's onAdShowFail, and a message
 * is logged.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

internal class ShowAdCoroutine(
    private val controller: NativeAdProvider,
    private val tracker: AdEventListener2,
    private val placementId: String,
    private val adUnitName: String,
    private val layout: IkmWidgetAdLayout,
    private val widget: IKWidgetAdViewCore,
    private val callback: AdShowListener2,
    private val adNetworkName: String,
    private val error: IKAdError
) {
    suspend fun run() {
        val ad = controller.awaitAd(8)
        // A result whose loadedAd is null is treated the same as no result at all.
        val loadedAd = ad?.takeIf { it.loadedAd != null }

        if (loadedAd != null) {
            controller.logMessage("showAd cache1")
            controller.showLoadedAd(loadedAd, tracker, placementId, adUnitName, layout, widget, callback)
        } else {
            tracker.onAdFailed(adNetworkName, adUnitName, placementId, error)
            callback.onAdShowFail(error)
            controller.logMessage("showAd not valid Ad1")
        }
    }
}
