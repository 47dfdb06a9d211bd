/*
 * Passes a plain banner's show, reload and click callbacks from the ad layer to the widget's
 * SdkAdListener, each inside a coroutine launched on the view's uiScope. A shown ad is stored on
 * the view as ccAdView and starts the widget's auto reload. A failed show is reported and tracked,
 * with no second load. A reload failure is dropped.
 */
package com.dortalor.android.sdk.widgets

import com.google.ik_sdk.core.launchSupervised
import com.google.ik_sdk.core.launchSupervisedOn
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class BannerAdListener(
    private val view: IkmWidgetAdView,
    private val dto: IKSdkProdWidgetDetailDto,
    private val listener: SdkAdListener,
    private val placement: String
) : AdShowListener2 {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        // Launched, not awaited: autoReload below runs directly, so it may start before the ad is
        // stored.
        view.uiScope.launchSupervised {
            FallbackShowedBlock(
                view = view,
                ad = adData,
                listener = listener
            ).invoke(this)
        }
        IKWidgetAdViewCore.autoReload(view, dto)
    }

    override fun onAdShowFail(error: IKAdError) {
        view.uiScope.launchSupervisedOn(Dispatchers.Main) {
            BannerShowFailBlock(
                listener = listener,
                error = error
            ).invoke(this)
        }
        // The pairs are spread into the vararg, so error code 3 becomes "error_code" to "3".
        AdEvents.trackAdShow(
            "banner",
            "show_failed",
            placement,
            *arrayOf(
                "error_code" to error.code.toString(),
                "message" to error.message
            )
        )
    }

    override fun onAdReloaded(adData: IKSdkBaseLoadedAd) {
        view.uiScope.launchSupervisedOn(Dispatchers.Main) {
            FallbackReloadedBlock(
                view = view,
                ad = adData
            ).invoke(this)
        }
    }

    /**
     * A failed reload leaves the stored ccAdView unchanged and tells the listener nothing.
     */
    override fun onAdReloadFail(error: IKAdError) = Unit

    override fun onAdClick() {
        view.uiScope.launchSupervisedOn(Dispatchers.Main) {
            FallbackClickBlock(listener = listener).invoke(this)
        }
    }
}

/** Tells the widget's listener that the banner failed to show. */
private class BannerShowFailBlock(
    private val listener: SdkAdListener,
    private val error: IKAdError
) {

    suspend fun invoke(scope: CoroutineScope) {
        listener.onAdShowFail(error)
    }
}
