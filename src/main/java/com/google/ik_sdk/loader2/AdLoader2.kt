package com.google.ik_sdk.loader2

import android.app.Activity
import com.google.ik_sdk.interstitial.InterstitialAdLoader
import com.google.ik_sdk.listener.AdEventListener2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import io.playgap.sdk.AdViewListener
import io.playgap.sdk.PlaygapAds
import io.playgap.sdk.ShowError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import res.ViewIds

/**
 * The Playgap interstitial loader (interstitial.FairBidInterstitialFactory builds it when the Playgap
 * SDK is present; InterstitialManager.playgapAd holds it). As for the Playgap banners of
 * [PlaygapAdapter], nothing is preloaded: the show creates the Playgap view and puts it into the ad
 * container of the custom interstitial screen (ads2.InterAdLoader, IkmInterAdActivity).
 */
class AdLoader2 : InterstitialAdLoader(AdNetwork.PLAYGAP) {

    /**
     * Shows a Playgap ad on [activity] for [screen], on the main thread. [callback] hears the events
     * under the interstitial callbacks' names: the show as onAdFailedWithCode, the impression as
     * onAdClosed, a failure as onAdFailed (NOT_VALID_ADS_TO_SHOW when the SDK is not ready,
     * CONTEXT_NOT_VALID when the activity is finishing or has no ad container, SHOWING_FAIL when the
     * view can't be put there or Playgap fails its show).
     */
    fun showAd(scope: CoroutineScope, activity: Activity, screen: String, scriptName: String, callback: AdEventListener2) {
        scope.launch(SupervisorJob() + Dispatchers.Main) {
            if (!PlaygapSdkInitializer.initialized) {
                callback.onAdFailed(adNetworkName, screen, scriptName, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                return@launch
            }
            val container = activity.findViewById<IKWidgetAdViewCore?>(ViewIds.interAd_containerAds)
            if (activity.isFinishing || container == null) {
                callback.onAdFailed(adNetworkName, screen, scriptName, IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                return@launch
            }
            val ad = IKSdkBaseLoadedAd()
            ad.adNetwork = adNetwork.value
            ad.adFormat = adType
            val view = PlaygapAds.createBanner(activity, object : AdViewListener {
                override fun onShowFailed(error: ShowError) =
                    callback.onAdFailed(adNetworkName, screen, scriptName, IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, error.message.orEmpty()))

                override fun onShowImpression(impressionId: String) =
                    callback.onAdClosed(adNetworkName, screen, scriptName, ad.uuid)
            })
            ad.loadedAd = view
            log("showAd $screen")
            try {
                // The container's old ad goes first, so it holds just this view.
                container.destroyOldAd()
                container.adViewLayout?.removeAllViews()
                container.adViewLayout?.addView(view)
            } catch (ex: Throwable) {
                callback.onAdFailed(adNetworkName, screen, scriptName, IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, ex.message ?: ""))
                return@launch
            }
            view.show(activity)
            view.enableAutomaticNotchSupport(activity)
            callback.onAdFailedWithCode(adNetworkName, screen, scriptName, ad.showPriority, ad.uuid)
        }
    }
}
