/*
 * Shows the ad kept in an AdObjectHolder inside the given widget layout and view. The held object
 * is checked first; when it is missing, the failure is reported to both the event listener and the
 * show callback, otherwise the whole show is delegated to owner.showLoadedAd.
 */
package com.google.ik_sdk.applovin

import adobject.AdObjectHolder
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.CoroutineScope

/** Suspend lambda that shows the held ad in a widget layout. */
internal class ShowWidgetAdLambda(
    private val owner: MaxNativeAdapter,
    private val adObjectHolder: AdObjectHolder,
    private val eventListener: AdEventListener2,
    private val adId: String,
    private val callbackWrapper: AdShowListener2,
    private val iNativeContainer: IkmWidgetAdLayout,
    private val iNativeAdView: IkmWidgetAdView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.logMessage("showAd pre show")

        // Check if we have a valid ad loaded
        val loadedAd = adObjectHolder.adObject as? IKSdkBaseLoadedAd
        
        // A holder object of another type becomes null through the safe cast above and takes this
        // failure path too.
        if (loadedAd == null || loadedAd.loadedAd as MaxNativeAdObject? == null) {
            owner.logMessage("showAd pre not valid Ad,loadS 1")
            eventListener.onAdFailed(owner.adUnit, adId, "", IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            callbackWrapper.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        // An empty string is passed as the tag, matching the failure report above.
        owner.showLoadedAd(loadedAd, eventListener, "", adId, iNativeContainer, iNativeAdView, callbackWrapper)
    }
}
