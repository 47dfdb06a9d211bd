package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.ads5.AdDataStore
import com.google.ik_sdk.applovin.AdLoadManager
import com.google.ik_sdk.applovin.AppLovinHelper
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.loader.AdController
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.loader2.PlaygapAdapter
import app.ads.AdLoadListener
import com.dortalor.android.sdk.data.dto.AdNetwork
import android.content.Context
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.loader.BackupAdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto

/** The banner controller under the name of the widget's backup load (LoadAdCoreB1Block). */
internal typealias AdServiceLocator = BannerController

/**
 * The banner controller: the banner config's networks (AdMob, MAX when its SDK is there, Playgap)
 * preload into their loaders, and a widget shows the best ready banner, or one loaded for it.
 */
internal object BannerController : AdController() {

    const val TAG = "BannerController"

    override val instance: BannerController get() = this

    override val format: IKAdFormat = IKAdFormat.BANNER

    val adMobController = lazy(AdDataFactory)
    val maxController = lazy(MaxAdapterFactory)
    val playGapController = lazy { PlaygapAdapter() }

    override fun getAdMobController(): AdLoader2 = adMobController.value
    override fun getMaxController(): AdLoader2? = maxController.value
    override fun getExtraAdLoader(): AdLoader2 = playGapController.value

    private var bannerDto: IKSdkBannerDto? = null

    /** The banner config; the one read last when the database has none now. */
    suspend fun awaitBannerConfig(): IKSdkBannerDto? {
        bannerDto = mRepository?.getBanner() ?: bannerDto
        return bannerDto
    }

    override suspend fun awaitBannerDto() = awaitBannerConfig()

    suspend fun isAnyAdLoaded(allowAdCache: Boolean): Boolean = isAdReady(allowAdCache)

    /** The banner loader holding the best unexpired banner (highest show priority, then ad priority). */
    private suspend fun readyLoader(allowAdCache: Boolean): Pair<BannerAdBase, IKSdkBaseLoadedAd>? =
        allLoaders().filterIsInstance<BannerAdBase>()
            .mapNotNull { loader -> loader.loadAds(allowAdCache, 8).firstOrNull()?.let { loader to it } }
            .maxWithOrNull(compareBy({ it.second.showPriority }, { it.second.adPriority }))

    /**
     * Shows a banner for [screenId] in [container]: the best ready one ([isCache] lets a backup
     * unit's banner count), else the config's units are loaded first. [adCallback] hears the outcome.
     */
    fun showBanner(
        screenId: String,
        container: IKWidgetAdViewCore,
        currentData: IKSdkProdWidgetDetailDto,
        adCallback: AdShowListener2?,
        isCache: Boolean = false,
        disablePreShowTracking: Boolean = false,
        isShowImmediately: Boolean = false,
        tracker: AdEventListener2 = BannerShowTracker,
    ) {
        showJob = scope.launch(Dispatchers.Main) {
            SdkLogger.logDebug(TAG) { "showBanner $screenId format=${currentData.adFormat} preShowTracked=$disablePreShowTracking immediately=$isShowImmediately" }
            var ready = readyLoader(isCache)
            var error: IKAdError? = null
            if (ready == null) {
                error = loadAdapters(screenId, preloadOnly = false)
                ready = readyLoader(isCache)
            }
            val listener = adCallback
            if (ready == null) {
                listener?.onAdShowFail(error ?: IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                return@launch
            }
            val (loader, _) = ready
            loader.showAd(loader.awaitAd(8), loader.unitName, tracker, listener ?: DelegatingAdListener2(null), container, screenId, screenId)
        }
    }

    /** The banner run in progress ([showBanner]'s); the show listeners of a run clear it when its show ends. */
    @Volatile
    private var showJob: Job? = null

    fun clearJob(job: Job?) { showJob = job }

    fun setJob(job: Job?) = clearJob(job)

    /** The show of an already ready banner ([isCache]: a backup unit's counts) after a retry. */
    fun showAdNetwork(screenId: String, container: IKWidgetAdViewCore, currentData: IKSdkProdWidgetDetailDto, adCallback: AdShowListener2?, isCache: Boolean) =
        showBanner(screenId, container, currentData, adCallback, isCache)

    /** The show that loads the config's units first when no banner is ready. */
    fun loadAndShowAdNetwork(
        screenId: String, container: IKWidgetAdViewCore, currentData: IKSdkProdWidgetDetailDto, adCallback: AdShowListener2?,
        isCache: Boolean, isShowImmediately: Boolean,
    ) = showBanner(screenId, container, currentData, adCallback, isCache, isShowImmediately = isShowImmediately)

    /** The next banners' load for [screenId] after a show: the format's preload. */
    fun loadAndShowAdNormal(screenId: String, listener: AdLoadListener?) = preloadAd(screenId, listener)

    /** The backup's show through [adapter] (Playgap when the backup network's load failed): its ready banner in [adView]. */
    fun showWithAdapter(adapter: BannerAdBase, screenId: String, adView: IKWidgetAdViewCore, network: AdNetwork, tracker: AdEventListener2, listener: AdShowListener2?) {
        SdkLogger.logDebug(TAG) { "showAdNetworkBackup ${network.value} $screenId" }
        adapter.loadAdWithListener(scope, screenId, adView, tracker, DelegatingAdListener2(listener))
    }

    /** The widget's listener hears the show; these are the banner's network events, logged. */
    private object BannerShowTracker : AdEventListener2() {
        override fun onAdReady(adsType: String, adsId: String, adsFrom: String, adUnitId: String) =
            SdkLogger.logDebug(TAG) { "ready $adsType $adsId" }

        override fun onAdShowed(adsType: String, adsId: String, adsFrom: String, adUnitId: String) =
            SdkLogger.logDebug(TAG) { "showed $adsType $adsId" }

        override fun onAdClosed(adsType: String, adsId: String, adsFrom: String, adUnitId: String) =
            SdkLogger.logDebug(TAG) { "closed $adsType $adsId" }

        override fun onAdFailed(adsType: String, adsId: String, adsFrom: String, error: IKAdError) =
            SdkLogger.logDebug(TAG) { "failed $adsType $adsId $error" }

        override fun onAdFailedWithCode(adsType: String, adsId: String, adsFrom: String, code: Int, message: String) =
            SdkLogger.logDebug(TAG) { "failed $adsType $adsId $code $message" }
    }

    /** The banner show of a widget's backup screen (LoadAdCoreB1Block): the format's default show, no backup unit's banner. */
    fun showBannerDefault(screenId: String, container: IKWidgetAdViewCore, currentData: IKSdkProdWidgetDetailDto, adCallback: AdShowListener2?) =
        showBanner(screenId, container, currentData, adCallback)

    /**
     * A banner could not show in [container] ([error]; banner.BannerAdListener): the best ready banner
     * (a backup unit's counts) shows there with [tracker] hearing its network events, else [adCallback]
     * hears the failure.
     */
    fun handleShowFailure(
        screenId: String, currentData: IKSdkProdWidgetDetailDto?, container: IKWidgetAdViewCore, error: IKAdError,
        adCallback: AdShowListener2?, tracker: AdEventListener2,
    ) {
        showJob = scope.launch(Dispatchers.Main) {
            SdkLogger.logDebug(TAG) { "handleShowFailure $screenId format=${currentData?.adFormat}" }
            val listener = adCallback
            val (loader, _) = readyLoader(true) ?: run { listener?.onAdShowFail(error); return@launch }
            loader.showAd(loader.awaitAd(8), loader.unitName, tracker, listener ?: DelegatingAdListener2(null), container, screenId, screenId)
        }
    }

    // ─── the banner preload's older form (bannerLoad, bannerLoadCoroutine2) ───
    /** The FairBid and Ad Manager banner loaders, which the preload's per-network load (bannerLoad) takes. */
    val fairBidController = lazy(FairBidAdapterFactory)
    val adManagerController = lazy(AdManagerAdapterFactory)

    /** Reads the banner config ahead of a preload; [bannerConfig] holds it after. */
    suspend fun prefetchAdapters() {
        awaitBannerConfig()
    }

    /** The banner config as the last read left it. */
    val bannerConfig: IKSdkBannerDto? get() = bannerDto

    // ─── the show's older form (InterFastLog, loadBannerCoroutine) ───
    /** One banner's network pick and show at a time (InterFastLog). */
    val loadMutex = lazy { Mutex() }

    /** The network and priorities of each ready banner of the four networks ([allowAdCache]: a backup unit's count). */
    suspend fun loadAllNetworks(allowAdCache: Boolean): List<SDKAdPriorityDto> =
        listOfNotNull(adMobController.value, adManagerController.value, maxController.value, fairBidController.value)
            .flatMap { loader -> AdLoader2.loadNetwork(loader, allowAdCache, 8).map { SDKAdPriorityDto(loader.adNetwork.value, it.adPriority, it.showPriority) } }

    /**
     * The show when no network's banner was picked (InterFastLog): [showBanner], the config's units
     * loading first; [tracker] hears the network events. [needRegister], as the inline show's
     * autoSetId, changes nothing here.
     */
    fun runShowBanner(
        isCache: Boolean, callback: AdShowListener2, gId: String, widgetView: IKWidgetAdViewCore, tracker: AdEventListener2,
        needRegister: Boolean, widgetDetail: IKSdkProdWidgetDetailDto?,
    ) = showBanner(gId, widgetView, widgetDetail ?: IKSdkProdWidgetDetailDto(), callback, isCache, tracker = tracker)

    /** After a show, the format's banners for [gId] are preloaded again; [listener] hears the result. */
    fun notifyEmptyLoad(gId: String, listener: com.google.ik_sdk.listener.AdLoadListener) = preloadAd(gId, listener)

    /** The unit of the backup [adapter] (loadBannerCoroutine). */
    fun fetchAdUnit(adapter: IKAdapterDto): com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto? = findAdUnit(adapter)
}

/** The name a backup load runs under ([notifyLoaded]): the format's. */
internal val AdController.key: String get() = format.value

/**
 * The format's backup ad load (BackupAdLoader) once the preload's networks all failed (bannerLoad,
 * loadInline); [loaderListener] hears its result.
 */
internal suspend fun AdController.notifyLoaded(key: String, loaderListener: com.google.ik_sdk.listener.AdLoadListener) {
    SdkLogger.logDebug(logTag) { "notifyLoaded $key" }
    BackupAdLoader(loaderListener, this, scope).load()
}

/**
 * Loads [adapterDto]'s units through this loader in [coroutineScope], not waited for (the banner
 * preloads' per-network load); [loaderListener] hears loaded or the error once.
 */
internal fun AdLoader2.load(coroutineScope: CoroutineScope, context: Context, adapterDto: IKAdapterDto, loaderListener: com.google.ik_sdk.listener.AdLoadListener) {
    coroutineScope.launch { loadAdapter(coroutineScope, context, adapterDto, "", loaderListener) }
}

/** The banner preload's log line before each network's load (bannerLoad). */
internal typealias RewardAdController = PreloadAdLogMessage

/** The banner preload's backup-load listener (bannerLoad): logs and forwards to the preload callback. */
internal typealias DebugLog = PreloadBannerLoadCallback

/** The inline preload's backup-load listener (loadInline): logs and forwards to the preload listener. */
internal typealias InlineNotifyCallback = PreloadBannerInlineLoadListener
