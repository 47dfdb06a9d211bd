/*
 * Shows Playgap banners through the shared banner base: nothing is preloaded, and a banner is
 * created on the main thread only when a show is requested, then attached to the widget's layout.
 * Both show entry points check the global Playgap initialization flag and the first tracked
 * activity, failing through the show listener otherwise. showLoadedAd installs the event callbacks
 * and swaps the view, while delayed shows wait for initialization before falling through to the
 * base class.
 */
package com.google.ik_sdk.loader2

import android.content.Context
import android.view.View
import com.google.ik_sdk.banner.BannerAdBase
import com.google.ik_sdk.banner.BannerInlineEventTracker
import com.google.ik_sdk.banner.InlineBannerListener
import com.google.ik_sdk.core.ActivityTracker
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import io.playgap.sdk.PlaygapAdView
import io.playgap.sdk.PlaygapAds
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlaygapAdapter : BannerAdBase(AdNetwork.PLAYGAP) {
    /**
     * If the SDK is already initialized the base behaviour runs at once; otherwise this returns
     * immediately and a coroutine calls the base later.
     */
    override fun showDelayedAd(
        coroutineScope: CoroutineScope,
        adapterDto: IKAdapterDto,
        listener: AdLoadListener
    ) {
        // The fresh SupervisorJob passed to launch becomes the coroutine's parent instead of the
        // scope's job, so cancelling coroutineScope does not stop the delayed call.
        if (PlaygapSdkInitializer.initialized.not()) {
            // Give the Playgap SDK time to finish initializing before continuing.
            coroutineScope.launch(SupervisorJob()) {
                // After 2000 ms the flag is checked; if it is still false another 1200 ms passes
                // and the base call runs anyway, so the base is invoked exactly once, after 2000
                // or 3200 ms, whatever the final state.
                delay(2000)
                if (PlaygapSdkInitializer.initialized) {
                    super@PlaygapAdapter.showDelayedAd(coroutineScope, adapterDto, listener)
                    return@launch
                } else {
                    delay(1200L)
                }
                super@PlaygapAdapter.showDelayedAd(coroutineScope, adapterDto, listener)
            }
            return
        }
        super@PlaygapAdapter.showDelayedAd(coroutineScope, adapterDto, listener)
    }

    override suspend fun loadBannerAd(
        coroutineScope: CoroutineScope,
        context: Context,
        adUnitDto: IKAdUnitDto,
        screen: String,
        tag: String,
        position: Int,
        size: IKSdkViewSize,
        isEnabled: Boolean,
        callback: AdLoadCallback,
    ) {
        // Playgap banners are created when they are shown, so nothing is preloaded here.
    }

    override fun loadAdWithListener(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adsListener: AdEventListener2,
        showAdListener: AdShowListener2
    ) {
        // Runs on Dispatchers.Main because the banner view is created and added to the layout
        // here.
        coroutineScope.launch(SupervisorJob() + Dispatchers.Main) {
            // Unlike showDelayedAd, nothing waits for initialization; an uninitialized SDK fails
            // the show with NOT_VALID_ADS_TO_SHOW at once.
            if (!PlaygapSdkInitializer.initialized) {
                showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                return@launch
            }

            // Uses whichever activity the tracker's map yields first; with none tracked the show
            // fails as CONTEXT_NOT_VALID.
            val activity = ActivityTracker.getActivities().values.firstOrNull()
            if (activity == null) {
                showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                return@launch
            }
            val ad = IKSdkBaseLoadedAd()
            val weakActivity = WeakReference(ActivityTracker.getActivities().values.first()).get()
            weakActivity?.let {
                ad.loadedAd = PlaygapAds.createBanner(
                    it, WidgetShowListener(showAdListener)
                )
                // A created banner is shown on the activity with notch handling enabled, then
                // passed to showLoadedAd with an empty script name, which becomes the callbacks'
                // tag.
                if (ad.loadedAd != null) {
                    log("showAd cache1")
                    (ad.loadedAd as? PlaygapAdView)?.show(it)
                    (ad.loadedAd as? PlaygapAdView)?.enableAutomaticNotchSupport(it)
                    showLoadedAd(ad, adsListener, "", screen, adView, showAdListener)
                } else {
                    showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                }
            } ?: run {
                showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            }
        }
    }

    /**
     * Same flow as loadAdWithListener, but for inline banners: failures go through
     * BannerShowListener and the ad is attached by showLoadedInlineAd with the
     * BannerInlineEventTracker.
     */
    override fun loadAdWithParams(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adsListener: BannerInlineEventTracker,
        showAdListener: InlineBannerListener
    ) {
        coroutineScope.launch(SupervisorJob() + Dispatchers.Main) {
            if (!PlaygapSdkInitializer.initialized) {
                showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                return@launch
            }

            val activity = ActivityTracker.getActivities().values.firstOrNull()
            if (activity == null) {
                showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                return@launch
            }
            val ad = IKSdkBaseLoadedAd()
            val weakActivity = WeakReference(ActivityTracker.getActivities().values.first()).get()
            weakActivity?.let {
                ad.loadedAd = PlaygapAds.createBanner(
                    it, BannerShowListener(showAdListener)
                )
                if (ad.loadedAd != null) {
                    log("showAd cache1")
                    (ad.loadedAd as? PlaygapAdView)?.show(it)
                    (ad.loadedAd as? PlaygapAdView)?.enableAutomaticNotchSupport(it)
                    showLoadedInlineAd(ad, adsListener, "", screen, adView, showAdListener)
                } else {
                    showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                }
            } ?: run {
                showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            }
        }
    }

    /**
     * Attaches an already created banner to adView and wires its event callbacks; any exception
     * during the swap is reported to adsListener instead of propagating.
     */
    override fun showLoadedAd(
        adReady: IKSdkBaseLoadedAd,
        adsListener: AdEventListener2,
        scriptName: String,
        screen: String,
        adView: IKWidgetAdViewCore,
        showAdListener: AdShowListener2
    ) {
        log("showAdWithAdObject start show")
        // These callbacks turn this ad's showed event into adsListener.onAdReady, using scriptName
        // as the tag.
        adReady.listener = BannerAdCallbacks(adsListener, this, screen, scriptName, adReady)
        log("showAdWithAdObject start show $screen")
        try {
            // The old ad is destroyed and all child views cleared first, so the layout holds only
            // the new banner; a null adViewLayout skips both the clear and the add.
            adView.destroyOldAd()
            adView.adViewLayout?.removeAllViews()
            // The cast throws ClassCastException when loadedAd is not a View, which lands in the
            // catch below.
            adView.adViewLayout?.addView((adReady.loadedAd as View?));
            showAdListener.onAdShowed(adReady)
            adsListener.onAdFailedWithCode(
                adNetworkName,
                screen,
                scriptName,
                adReady.showPriority,
                adReady.uuid
            )
        } catch (ex: Throwable) {
            // The error carries SHOWING_FAIL's code and the exception message, or an empty one;
            // showAdListener is not told on this path.
            adsListener.onAdFailed(
                adNetworkName,
                screen,
                scriptName,
                IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, ex.message ?: "")
            )
        }
    }
}
