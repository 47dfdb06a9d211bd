/*
 * Runs as a suspend function over a coroutine scope: it takes whatever ad the holder currently has
 * and either hands it to the adapter's show routine or reports a show failure. A failure is
 * reported when the holder's object is not an IKSdkBaseLoadedAd or its loaded ad is null. In that
 * case the same error code goes to both the event reporter and the show listener, and nothing is
 * shown.
 */
package com.google.ik_sdk.ads5

import adobject.AdObjectHolder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the held native ad, or reports a show failure when no valid ad is available.
 */
internal class AdShowFlow(
    private val context: AdMobNativeAdapter,
    private val adHolder: AdObjectHolder,
    private val reporter: AdEventListener2,
    private val adUnitId: String,
    private val callbacks: AdShowListener2,
    private val adLayout: IkmWidgetAdLayout,
    private val adView: IKWidgetAdViewCore,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.logMessage("showAd pre show")
        // The safe cast gives null for any other object type, which sends execution down the
        // failure path below.
        val adObject = adHolder.adObject as? IKSdkBaseLoadedAd
        val nativeAd = adObject?.loadedAd as NativeAd?

        if (nativeAd == null) {
            context.logMessage("showAd pre not valid Ad,loadS 1")
            val error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            reporter.onAdFailed(
                context.adapterName,
                adUnitId,
                "",
                error
            )

            // A separate error instance also goes to the show listener, so the caller of the show
            // hears of the failure as well as the reporter.
            callbacks.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            // Returning here keeps showLoadedAd from running without an ad.
            return
        }

        // The holder's loaded-ad wrapper is passed rather than the NativeAd itself; the adapter
        // renders it into the given layout and view.
        context.showLoadedAd(
            adObject,
            reporter,
            "",
            adUnitId,
            adLayout,
            adView,
            callbacks,
        )
    }
}
