package com.google.ik_sdk.loader

import android.app.Activity
import app.ads.AdLoadListener
import app.ads.AdsListener
import app.ads.TimedAdCallback
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.listener.AdShowListener
import com.google.ik_sdk.tracking.AdEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The controller of a full-screen format (inter, open, reward): on top of [AdController]'s loading it
 * shows the best ready ad, loading one first when none is ready, and reports to an [AdsListener].
 */
abstract class FullScreenAdController : AdController() {

    /** The AdMob loader of the format. */
    abstract val adMobLoader: Lazy<FullScreenAdLoader>

    override fun getAdMobController(): AdLoader2? = adMobLoader.value

    /** The format's name in show events ("inter", "open", "reward"). */
    abstract val trackFormat: String

    /** How long a show may wait for a load when no ad is ready; null waits for the load to end. */
    protected abstract val showTimeOut: Long?

    /** The screen's per-screen switch: false disables the show there, null means no screen config. */
    protected open suspend fun screenEnabled(screen: String): Boolean? = null

    @Volatile
    var isShowing: Boolean = false
        private set

    /** Whether a first-ad load ([loadAds]) runs: set as it starts, cleared when it ends and by its listener. */
    @Volatile
    var isLoadingFirstAds: Boolean = false
        private set

    fun setLoading(value: Boolean) {
        isLoadingFirstAds = value
    }

    /** Marks the format's ad as showing or not (the open ad's show listener, ads4.AdShowEventListener). */
    fun setShowing(value: Boolean) {
        isShowing = value
    }

    /**
     * Loads the first-ad [list] (the adapters the first-ad path picked by label: FCM start, day tag,
     * dated entry, start) at once through their networks' loaders; [listener] hears loaded when any of
     * them loaded, else NO_AD_FROM_SERVER.
     */
    fun loadAds(list: List<IKAdapterDto>, listener: AdLoadListener) {
        setLoading(true)
        scope.launch {
            val loaded = list.map { adapter ->
                async {
                    var ok = false
                    loaderFor(adapter.adNetwork)?.loadAd(scope, adapter, object : AdLoadListener {
                        override fun onAdLoaded() { ok = true }
                        override fun onAdLoadFail(error: IKAdError) {}
                    })
                    ok
                }
            }.awaitAll()
            showLogD("loadAds") { "${loaded.count { it }}/${loaded.size} loaded" }
            setLoading(false)
            if (loaded.any { it }) listener.onAdLoaded() else listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        }
    }

    fun isAdShowing(): Boolean = isShowing

    /**
     * The show in the older listener form: [listener]'s wait (awaitAdResult, the loading dialog) runs
     * first (unless [awaitResult] is false), then the show; showed reaches it as onAdProgress, then
     * dismiss, or the failure. [force] skips the screen's switch.
     */
    suspend fun showAd(activity: Activity?, screen: String, listener: AdShowListener, force: Boolean = false, awaitResult: Boolean = true) {
        if (awaitResult) listener.awaitAdResult(0)
        showFullScreen(activity, screen, object : AdsListener {
            override fun onAdsShowed() = listener.onAdProgress(0)
            override fun onAdsDismiss() = listener.onAdDismiss()
            override fun onAdsShowFail(error: IKAdError) = listener.onAdShowFail(error)
        }, force = force)
    }

    /**
     * Shows the format's best ad on [activity] for [screen]. [listener] hears showed, then dismiss, or
     * one failure (or a time-out); [force] skips the screen's switch; [onReward] runs when the network grants the reward, [timed] hears
     * show and close; [fromAdScreen] lets it show from an ad screen (IkmInterAdActivity) on top.
     */
    suspend fun showFullScreen(
        activity: Activity?,
        screen: String,
        listener: AdsListener?,
        timed: TimedAdCallback? = null,
        onReward: (() -> Unit)? = null,
        force: Boolean = false,
        fromAdScreen: Boolean = false,
    ) {
        showLogD("showAd") { "start $screen" }
        val fail: (IKAdError) -> Unit = { error ->
            showLogD("showAd") { "$screen fail ${error.code} ${error.message}" }
            AdEvents.trackAdShow(trackFormat, "show_fail", screen, "error_code" to error.code.toString())
            listener?.onAdsShowFail(error)
        }
        if (activity == null || activity.isFinishing) return fail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        if (!PremiumChecker.canShowAds()) return fail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        if (isShowing || (!fromAdScreen && IKSdkController.isAnOtherAdsShowing())) return fail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
        if (!force && screenEnabled(screen) == false) return fail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        var best = takeBestAd()
        if (best == null) {
            val timeOut = showTimeOut
            var loadError: IKAdError? = null
            val finished = if (timeOut == null) {
                loadError = loadAdapters(screen, false); true
            } else {
                withTimeoutOrNull(timeOut) { loadError = loadAdapters(screen, false); true } ?: false
            }
            if (!finished) {
                showLogD("showAd") { "$screen time-out" }
                listener?.onAdsShowTimeout()
                return
            }
            best = takeBestAd() ?: return fail(loadError ?: IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
        val (loader, ad) = best
        val presenter = loader as? FullScreenAdLoader ?: return fail(IKAdError(IKSdkErrorCode.NETWORK_AD_NOT_VALID_TO_LOAD))
        isShowing = true
        withContext(Dispatchers.Main) {
            presenter.present(activity, ad, object : FullScreenShowEvents {
                override fun onShowed(ad: IKSdkBaseLoadedAd) {
                    IKSdkController.lastShowTime = System.currentTimeMillis()
                    AdEvents.trackAdShow(trackFormat, "showed", screen, "ad_network" to ad.adNetwork, "ad_custom_id" to ad.uuid)
                    listener?.onAdsShowed()
                    timed?.onShow()
                }

                override fun onImpression(ad: IKSdkBaseLoadedAd) {
                    AdEvents.trackAdShow(trackFormat, "impression", screen, "ad_network" to ad.adNetwork, "ad_custom_id" to ad.uuid)
                }

                override fun onRewarded(ad: IKSdkBaseLoadedAd) {
                    onReward?.invoke()
                }

                override fun onDismissed(ad: IKSdkBaseLoadedAd) {
                    isShowing = false
                    IKSdkController.lastDismissTime = System.currentTimeMillis()
                    AdEvents.trackAdShow(trackFormat, "closed", screen, "ad_network" to ad.adNetwork, "ad_custom_id" to ad.uuid)
                    listener?.onAdsDismiss()
                    timed?.onClose()
                    preloadAd(screen, null)
                }

                override fun onShowFailed(ad: IKSdkBaseLoadedAd, error: IKAdError) {
                    isShowing = false
                    fail(error)
                }
            })
        }
    }

    /** Whether the format still loads: its first-ad load ([loadAds]) or a network's (the splash pass's wait, ads.showSplashScreenAdCoroutine). */
    val isAdLoading: Boolean get() = isLoadingFirstAds || allLoaders().any { it.isLoading }

    /** [isShowing] in the call form of the custom interstitial's check (ads3.InterstitialShowCoroutine2). */
    @JvmName("isShowingNow")
    fun isShowing(): Boolean = isShowing
}
