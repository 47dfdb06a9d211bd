package com.google.ik_sdk.nativead

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.loader.AdController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.Job

/**
 * A listener wrapper for the backup ad's show lifecycle.
 *
 * Description:
 * This class acts as a delegate for AdShowListener2, intercepting ad
 * showing events (click, show, fail). It forwards events to the main
 * presentation callback and hands the error to NativeAdController together
 * with the 'next action' when an ad fails to show.
 *
 * @property callback The main presentation callback.
 * @property scope The coroutine Job for the ad load operation.
 * @property placementId The unique identifier for the ad placement.
 * @property widgetDetail The configuration data for the ad widget.
 * @property widget The view container for the native ad.
 * @property layout The parent layout where the ad is displayed.
 * @property nextAction The action passed on when the current backup ad fails to show.
 */
internal class NativeAdShowCallback(
    private val callback: ForwardingAdCallback?,
    private val scope: Job,
    private val placementId: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
    private val widget: IKWidgetAdViewCore,
    private val layout: IkmWidgetAdLayout,
    private val nextAction: NativeAdEventReporter
) : AdShowListener2 {

    /**
     * Clicks are only forwarded; the load Job keeps running.
     */
    override fun onAdClick() {
        callback?.onAdClick()
    }

    /**
     * Cancels the load Job before handing the error on. NativeAdController then picks what to show
     * instead, using nextAction.
     */
    override fun onAdShowFail(error: IKAdError) {
        SdkLogger.d("IKNativeController_", ShowAdNetworkFailLog(error))
        AdController.cancelLoad(scope)
        NativeAdController.handleAdError(
            placementId, widgetDetail, widget, layout, error, callback, nextAction
        )
    }

    /**
     * The show is forwarded first and the load Job cancelled after. The Job is cancelled even when
     * callback is null.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        SdkLogger.d("IKNativeController_", ::ShowAdNetworkShowedLog)
        callback?.onAdShowed(adData)
        AdController.cancelLoad(scope)
    }
}
