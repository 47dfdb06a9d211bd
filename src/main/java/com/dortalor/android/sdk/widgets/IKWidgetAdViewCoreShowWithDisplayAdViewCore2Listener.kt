/*
 * Relays an ad show listener's callbacks to an IkmWidgetAdView. Each callback launches a coroutine
 * in the view's uiScope that either updates the view or forwards to the wrapped sdkAdListener.
 * Show failures are also reported to AdEvents with the placement, the error code and the message.
 */
package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class IKWidgetAdViewCoreShowWithDisplayAdViewCore2Listener(
    private val view: IkmWidgetAdView,
    private val sdkAdListener: IKWidgetAdViewCoreShowWithDisplayAdViewCore2SdkAdListener1,
    private val placement: String
) : AdShowListener2 {

    override fun onAdShowFail(error: IKAdError) {
        // Runs on Main under a fresh SupervisorJob, so this coroutine is not a child of uiScope's
        // job.
        view.uiScope.launch(context = SupervisorJob() + Dispatchers.Main) {
            sdkAdListener.onAdShowFail(error)
        }
        // Tracking runs at once, without waiting for the forwarded callback.
        AdEvents.trackAdShow(
            "native",
            "show_failed",
            placement,
            *arrayOf("error_code" to error.code.toString(), "message" to error.message)
        )
    }

    // mỗi lần reload cập nhật lại view
    override fun onAdReloaded(adData: IKSdkBaseLoadedAd) {
        view.uiScope.launch(Dispatchers.Main) {
            view.setCcAdView(adData)
        }
    }

    override fun onAdReloadFail(error: IKAdError) {

    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        // No dispatcher is given, so the one in uiScope applies. The listener hears only after the
        // ad is in the view.
        view.uiScope.launch(context = SupervisorJob()) {
            view.hideShimmer()
            view.setCcAdView(adData)
            sdkAdListener.onAdShowed()
        }
    }

    override fun onAdClick() {
        view.uiScope.launch(context = Dispatchers.Main) {
            sdkAdListener.onAdClick()
        }
    }


}
