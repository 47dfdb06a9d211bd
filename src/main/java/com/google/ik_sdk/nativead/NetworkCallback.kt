package com.google.ik_sdk.nativead

import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadCallback2
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class NetworkCallback(
    private val controller: NativeAdProvider,
    private val scope: CoroutineScope,
    private val tracker: AdEventListener2,
    private val placementId: String,
    private val adUnitName: String,
    private val layout: IkmWidgetAdLayout,
    private val widget: IKWidgetAdViewCore,
    private val callback: AdShowListener2
) : AdLoadCallback2 {
    /**
     * A null ad is reported as NOT_VALID_ADS_TO_SHOW to both the tracker and the show listener.
     */
    override fun onLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        if (ad != null) {
            controller.showLoadedAd(ad, tracker, placementId, adUnitName, layout, widget, callback)
        } else {
            controller.logMessage("showAd not valid Ad2")
            tracker.onAdFailed(adNetwork, adUnitName, placementId, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            callback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }

    /**
     * On load failure, ShowAdCoroutine falls back to an ad the provider can still supply. The
     * SupervisorJob becomes the parent instead of scope's Job, so this coroutine neither cancels
     * scope nor is cancelled with it. It runs on Main, as the show puts the ad's views into the widget.
     */
    override fun onLoadFailed(adNetwork: String, error: IKAdError) {
        scope.launch(SupervisorJob() + Dispatchers.Main) {
            ShowAdCoroutine(
                controller = controller,
                tracker = tracker,
                placementId = placementId,
                adUnitName = adUnitName,
                layout = layout,
                widget = widget,
                callback = callback,
                adNetworkName = adNetwork,
                error = error
            ).run()
        }
    }
}
