package com.google.ik_sdk.interstitial

import android.app.Activity
import app.ads.AdLoadListener
import app.ads.AdsListener
import app.ads.TimedAdCallback
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.loader.FullScreenAdController
import com.google.ik_sdk.loader.FullScreenAdLoader
import com.google.ik_sdk.splash.ShowFirstAdCallback
import lifecycle.SdkLifecycleManager
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.listener.AdShowListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.google.ik_sdk.applovin.AdMaxLoader2

/** The interstitial format: its config is the sdk inter table, its per-screen switch the prod inter table. */
object InterstitialAdController : FullScreenAdController() {
    override val instance: InterstitialAdController get() = this

    override val format: IKAdFormat get() = IKAdFormat.INTER

    override val trackFormat: String get() = "inter"

    override val adMobLoader: Lazy<AdMobLoader2> = lazy { AdMobLoader2() }

    /** The MAX loader of the older per-network chain (loadFirstAds, ShowAdsCoroutine), when AppLovin is there; built on first use. */
    val adMaxLoader: Lazy<AdMaxLoader2?> = lazy(AdMobInterstitialFactory)

    /** The Ad Manager and FairBid (when its SDK is there) loaders of the older chain, built on first use. */
    @get:JvmName("getAdManagerInterLoader")
    val adManagerLoader: Lazy<com.google.ik_sdk.ads6.AdManagerLoader> = lazy(AdManagerLoaderFactory)
    val adProvider: Lazy<com.google.ik_sdk.banner3.AdProvider?> = lazy(AdProviderFactory)

    @Volatile
    private var lastConfig: IKSdkBaseDto? = null

    override suspend fun getConfigDto(): IKSdkBaseDto? = mRepository?.getInter()?.also { lastConfig = it }

    override suspend fun screenEnabled(screen: String): Boolean? = mRepository?.getProdInterDetail(screen)?.enable

    override val showTimeOut: Long?
        get() = SdkLifecycleManager.mTimeOutShowInterstitialAd.takeIf { SdkLifecycleManager.mEnableTimeOutShowInterstitialAd }

    /** The first (splash) ad; [force] shows it even where the screen is switched off. */
    suspend fun showAd(activity: Activity, screen: String, force: Boolean, callback: ShowFirstAdCallback?) =
        showFullScreen(activity, screen, callback, force = force)

    suspend fun showAd(activity: Activity?, screen: String, listener: AdsListener?, callback: TimedAdCallback?) =
        showFullScreen(activity, screen, listener, callback)

    /** Whether the Playgap claim ad may show: ads allowed and a Playgap adapter in the inter config. */
    fun canShowClaimAd(): Boolean = PremiumChecker.canShowAds() &&
        lastConfig?.adapters.orEmpty().any { it.enable && it.adNetwork == AdNetwork.PLAYGAP.value }

    /** Loads the format's ads for [screen] (the load of InterstitialAdManager.loadAd). */
    fun load(screen: String, listener: AdLoadListener?) = preloadAd(screen, listener)

    /** Preloads the format when preloading interstitials is on (the start on devices that need it). */
    fun start() {
        if (SdkLifecycleManager.enablePreloadInterAd) preloadAd("start", null)
    }

    /** The Playgap interstitial loader of the custom interstitial's Playgap show (ads2.InterAdLoader); null without the Playgap SDK. */
    val playgapAd: com.google.ik_sdk.loader2.AdLoader2? by lazy { FairBidInterstitialFactory() as? com.google.ik_sdk.loader2.AdLoader2 }

    /** The interstitial config as that show reads it, kept as [getConfigDto] keeps it. */
    suspend fun getData(): com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto? = mRepository?.getInter()?.also { lastConfig = it }
}

/** The interstitial controller under the name of the load path. */
typealias InterstitialManager = InterstitialAdController

/** The launcher under the name the first-ad and show paths import. */
typealias InterstitialAdLauncher = AdManager.InterstitialAdLauncher

/** The interstitial controller under the launcher path's name; its launcher holds the claim-ad switch. */
object AdManager {
    val instance: InterstitialAdController get() = InterstitialAdController

    fun start() = InterstitialAdController.start()

    suspend fun isAnyAdLoaded(allowAdCache: Boolean): Boolean = InterstitialAdController.isAdReady(allowAdCache)

    /** The launcher under its property name (the custom interstitial's shower). */
    val interstitialLauncher: InterstitialAdLauncher get() = InterstitialAdLauncher

    fun logCustom(tag: String, message: () -> String) = InterstitialAdController.log(tag, message)

    // ─── the older per-network chain's names (loadFirstAdsCoroutine3, ShowAdsCoroutine) ───
    val adMobLoader: Lazy<AdMobLoader2> get() = InterstitialAdController.adMobLoader
    val adMaxLoader: Lazy<AdMaxLoader2?> get() = InterstitialAdController.adMaxLoader
    val adManagerLoader: Lazy<com.google.ik_sdk.ads6.AdManagerLoader> get() = InterstitialAdController.adManagerLoader
    val adProvider: Lazy<com.google.ik_sdk.banner3.AdProvider?> get() = InterstitialAdController.adProvider

    /** Held by a show of the older chain from its pick of a network to the end of its wait, one show at a time. */
    val mutex: Lazy<Mutex> = lazy { Mutex() }

    fun logEvent(tag: String, message: () -> String) = InterstitialAdController.log(tag, message)

    fun setLoading(value: Boolean) = InterstitialAdController.setLoading(value)

    /** Adds to [adPriorityList] the priorities of [network]'s ready interstitials younger than [maxNumberOfAds] hours. */
    suspend fun loadFromNetwork(adPriorityList: ArrayList<SDKAdPriorityDto>, network: AdNetwork, maxNumberOfAds: Int) {
        com.google.ik_sdk.loader.AdLoader2.addReadyPriorities(adPriorityList, network, when (network) {
                AdNetwork.AD_MOB -> adMobLoader.value
                AdNetwork.AD_MANAGER -> adManagerLoader.value
                AdNetwork.AD_MAX -> adMaxLoader.value
                AdNetwork.AD_FAIR_BID -> adProvider.value
                else -> null
            }, maxNumberOfAds)
    }

    object InterstitialAdLauncher {
        /** Whether the network observer's changes may bring up the claim ad. */
        fun isEnabled(): Boolean = InterstitialAdController.canShowClaimAd()

        /** Whether a custom (inter_custom) load runs: the shower sets it as it starts one, the load clears it. */
        @Volatile
        var isLoading: Boolean = false
            private set

        fun setLoading(value: Boolean) {
            isLoading = value
        }

        fun setEnabled(value: Boolean) = setLoading(value)

        /** The interstitial config that [loadConfig] last read. */
        val config: IKSdkBaseDto? get() = InterstitialAdController.config

        suspend fun loadConfig() {
            InterstitialAdController.config = InterstitialAdController.getConfigDto()
        }

        fun logLabel(tag: String, message: () -> String) = InterstitialAdController.log(tag, message)

        fun logAdLabel(tag: String, message: () -> String) = logLabel(tag, message)

        fun logFirstAds(tag: String, message: () -> String) = logLabel(tag, message)

        fun log(tag: String, message: () -> String) = logLabel(tag, message)

        /** The config under the first-ad path's names: [prepareData] reads it, [sdkData] is what it read. */
        val sdkData: IKSdkBaseDto? get() = config

        suspend fun prepareData() = loadConfig()

        /** Loads the first-ad list that the first-ad path picked (InterstitialAdController.loadAds). */
        fun loadAds(adapters: List<IKAdapterDto>, listener: AdLoadListener) = InterstitialAdController.loadAds(adapters, listener)

        /** Whether the first ad goes to an interstitial (ads.runShowFirstAd): one is ready to show. */
        suspend fun launch(allowAdCache: Boolean): Boolean = InterstitialAdController.isAdReady(allowAdCache)

        /**
         * The show of the gated first-ad interstitial (ads3.InterstitialShowCoroutine) in the listener form:
         * [fullScreen] shows it even where the screen is switched off, [isAddHandle] runs the listener's
         * wait (its loading dialog) before the show.
         */
        suspend fun showAd(activity: Activity, screenId: String, fullScreen: Boolean, isAddHandle: Boolean, listener: com.google.ik_sdk.listener.AdShowListener) =
            InterstitialAdController.showAd(activity, screenId, listener, force = fullScreen, awaitResult = isAddHandle)

        /**
         * The show of AdsManager.showInterstitialAdCore's gated form (ads3.ShowInterstitialAction):
         * [isShowOpenReturn] false keeps the resume ad from showing when the app comes back after this ad.
         */
        suspend fun show(activity: Activity, screen: String, isShowOpenReturn: Boolean, isAddHandle: Boolean, listener: com.google.ik_sdk.listener.AdShowListener) {
            com.dortalor.android.sdk.IKSdkController.showOpenOnReturn = isShowOpenReturn
            showAd(activity, screen, false, isAddHandle, listener)
        }

        // ─── the show listener's (InterAdCallback) names ───
        fun setShowingAd(value: Boolean) = InterstitialAdController.setShowing(value)

        fun loadAd(screen: String, listener: AdLoadListener?) = InterstitialAdController.preloadAd(screen, listener)

        val scope: CoroutineScope get() = InterstitialAdController.scope

        /**
         * The fallback after a failed show: shows a ready interstitial on [activity] for [screen] whatever the
         * screen's switch; with none ready [listener] hears the show's [error].
         */
        suspend fun showCustom(activity: Activity, screen: String, error: IKAdError, listener: AdShowListener) {
            log("showCustom") { ShowCustomStartLambda().toString() }
            if (!InterstitialAdController.isAdReady(false)) {
                log("showCustom") { ShowCustomCantShowLambda().toString() }
                listener.onAdShowFail(error)
                return
            }
            InterstitialAdController.showFullScreen(activity, screen, object : AdsListener {
                override fun onAdsShowed() = listener.onAdProgress(0)
                override fun onAdsDismiss() = listener.onAdDismiss()
                override fun onAdsShowFail(error: IKAdError) = listener.onAdShowFail(error)
            }, force = true)
        }

        /** The first interstitial load in the listener form (ads3.loadFirstAdsCoroutine): as ads3.LoadFirstAdsTask's, over the stored open defaults. */
        suspend fun loadFirstAds(listener: com.google.ik_sdk.listener.AdLoadListener) =
            AdManager.loadFirstTry(FirstAdsLoadCallback(listener), com.google.ik_sdk.dao.AdConfigRepository.getInstance()?.getCommonFiles())
    }

    /** The object under the name of ads3.LoadFirstAdsTask's call. */
    fun getInstance(): AdManager = this

    /** The first interstitial load (ads3.LoadFirstAdsTask) with the stored open defaults [list]: LoadFirstAdsCoroutine2 picks the adapters. */
    internal suspend fun loadFirstTry(listener: FirstAdsLoadCallback, list: List<*>?) =
        LoadFirstAdsCoroutine2(listener, list?.filterIsInstance<com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto>()).loadFirstAds()

    /** Whether an interstitial shows (the custom interstitial's check, ads3.InterstitialShowCoroutine2). */
    val isShowing: Boolean get() = InterstitialAdController.isShowing

    /**
     * The custom interstitial's show (ads3.InterstitialShowCoroutine2): the launcher's [InterstitialAdLauncher.showAd],
     * [isDesireShowAll] showing it even where the screen is switched off.
     */
    suspend fun show(activity: Activity, screen: String, isDesireShowAll: Boolean, isAddHandle: Boolean, listener: AdShowListener) =
        InterstitialAdLauncher.showAd(activity, screen, isDesireShowAll, isAddHandle, listener)
}
