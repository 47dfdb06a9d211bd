package com.google.ik_sdk.appopen

import android.app.Activity
import android.content.Context
import app.ads.AdLoadListener
import app.ads.AdsListener
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.ik_sdk.listener.AdShowListener
import com.google.ik_sdk.loader.FullScreenAdController
import com.google.ik_sdk.loader.FullScreenAdLoader
import com.google.ik_sdk.loader.FullScreenShowEvents
import com.google.ik_sdk.splash.ShowFirstAdCallback
import lifecycle.SdkLifecycleManager
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.google.ik_sdk.ads5.AppOpenAdLoader
import com.google.ik_sdk.applovin.AppLovinHelper
import com.google.ik_sdk.applovin.MaxAppOpenAdapter
import kotlinx.coroutines.sync.Mutex

/** AdMob's app-open loader: AppOpenAd.load per unit, show through the ad's content callback. */
class AppOpenAdMobLoader : FullScreenAdLoader(AdNetwork.AD_MOB, "open") {
    override fun request(context: Context, adId: String, onLoaded: (Any) -> Unit, onFailed: (IKAdError) -> Unit) {
        AppOpenAd.load(context, adId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) = onLoaded(ad)
            override fun onAdFailedToLoad(loadAdError: LoadAdError) = onFailed(IKAdError(loadAdError))
        })
    }

    override fun present(activity: Activity, ad: IKSdkBaseLoadedAd, events: FullScreenShowEvents) {
        val openAd = ad.loadedAd as? AppOpenAd
            ?: return events.onShowFailed(ad, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        openAd.fullScreenContentCallback = contentCallback(ad, events)
        openAd.show(activity)
    }
}

/**
 * The app-open format: the first (splash) ad when the first-ad config says "open", and the resume
 * ad. Its config is the sdk open table, its per-screen switch the prod open table.
 */
object AppOpenAdController : FullScreenAdController() {
    override val instance: AppOpenAdController get() = this

    override val logTag: String get() = "IKSdk_open"

    override val trackFormat: String get() = "open"

    override val adMobLoader: Lazy<FullScreenAdLoader> = lazy { AppOpenAdMobLoader() }

    override suspend fun getConfigDto(): IKSdkBaseDto? = mRepository?.getOpen()

    override suspend fun screenEnabled(screen: String): Boolean? = mRepository?.getProdOpenDetail(screen)?.enable

    override val showTimeOut: Long?
        get() = SdkLifecycleManager.mTimeOutShowOpenAd.takeIf { SdkLifecycleManager.mEnableTimeOutShowOpenAd }

    suspend fun showAd(activity: Activity, screen: String, callback: ShowFirstAdCallback?) =
        showFullScreen(activity, screen, callback)

    suspend fun showAd(activity: Activity?, screen: String, listener: AdsListener?) =
        showFullScreen(activity, screen, listener)

    /** Preloads the format for the start, where no screen is up yet (SdkStartupSequence, beside the inter's start). */
    fun handle() = preloadAd("start", null)

    /** Reads the format's config into [config] (the first-ad path reads its adapters from there). */
    suspend fun handleFx() {
        config = getConfigDto()
    }

    fun logStep(tag: String, message: () -> String) = log(tag, message)

    fun logCallback(tag: String, message: () -> String) = log(tag, message)

    fun logShowEvent(tag: String, message: () -> String) = log(tag, message)

    // ─── the per-network open loaders of the first-ad path (ads4.LoadFirstAdsCoroutine, ads4.ShowAdsCoroutine) ───
    /** The AdMob, Ad Manager and MAX (when its SDK is there) open loaders, each built on first use; each shows from its own cache. */
    val appOpenAdLoader: Lazy<AppOpenAdLoader> = lazy { AppOpenAdLoader() }

    @get:JvmName("getAdManagerOpenLoader")
    val adManagerLoader: Lazy<AppOpenAdLoader> = lazy { AppOpenAdLoader(AdNetwork.AD_MANAGER) }

    internal val maxAdapter: Lazy<MaxAppOpenAdapter?> = lazy { if (AppLovinHelper.isSdkAvailable()) MaxAppOpenAdapter() else null }

    val admobShowHandler: Lazy<AppOpenAdLoader> get() = appOpenAdLoader
    val adManagerShowHandler: Lazy<AppOpenAdLoader> get() = adManagerLoader
    internal val maxShowHandler: Lazy<MaxAppOpenAdapter?> get() = maxAdapter

    /** Held by a first-ad show from its pick of a network to the end of its wait, one show at a time. */
    val showMutex: Lazy<Mutex> = lazy { Mutex() }

    fun logEvent(tag: String, message: () -> String) = log(tag, message)

    /** Adds to [list] the priorities of [network]'s ready open ads younger than [limit] hours. */
    suspend fun preloadNetworkAds(list: ArrayList<SDKAdPriorityDto>, network: AdNetwork, limit: Int) {
        com.google.ik_sdk.loader.AdLoader2.addReadyPriorities(list, network, when (network) {
                AdNetwork.AD_MOB -> appOpenAdLoader.value
                AdNetwork.AD_MANAGER -> adManagerLoader.value
                AdNetwork.AD_MAX -> maxAdapter.value
                else -> null
            }, limit)
    }

    /** A failed show's end (ads4.AdShowEventListener): the ad no longer shows and [callback] hears [error]. */
    fun handleShowFail(activity: Activity, error: IKAdError, callback: AdShowListener) {
        setShowing(false)
        log("showAds") { "${activity.localClassName}, show failed ${error.code}" }
        callback.onAdShowFail(error)
    }

    /** The first-ad path's name of [showAd] in the [AdShowListener] form. */
    suspend fun show(activity: Activity?, screen: String, listener: AdShowListener) = showAd(activity, screen, listener)

    /**
     * Whether an app-open ad is ready: IKSdkController.isAppOpenAdReady's check under the name of its
     * coroutines (ads.CallbackInvoker, ads.PremiumStateLoader); [isConsentRequired] is isAdReady's flag.
     */
    suspend fun checkDevice(isConsentRequired: Boolean): Boolean = isAdReady(isConsentRequired)

    /** The controller under the name of ads3.TimedListLoader's call. */
    val handler: AppOpenAdController get() = this

    /**
     * The first open-ad load from the stored open defaults [list] (ads3.TimedListLoader): today's
     * "open" entry's adapters load, else the format's config ([preloadAd]); [listener] hears the result.
     */
    fun handle(list: List<*>?, listener: AdLoadListener) {
        val today = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).format(System.currentTimeMillis())
        val local = list?.filterIsInstance<com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto>()
            ?.firstOrNull { it.validDate == today && it.label == "open" && !it.adapters.isNullOrEmpty() }?.adapters
        if (local != null) loadAds(local, listener) else preloadAd("start", listener)
    }

    /** The open ad's backup adapter: the stored one, else the built-in default (BackupOpenAdFetcher). */
    override suspend fun findAdapter() = com.google.ik_sdk.ads3.BackupOpenAdFetcher()()

    /** The object under the name of the custom interstitial's check (ads3.InterstitialShowCoroutine2). */
    @JvmName("getLoaderInstance")
    fun getInstance(): AppOpenAdController = this
}
