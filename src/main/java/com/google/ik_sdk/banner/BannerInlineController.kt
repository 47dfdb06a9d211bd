/*
 * Routes inline banner requests to up to four network loaders: two are always built, and two may
 * be null if they fail to build. A show starts in loadBannerAd and runs on the shared scope. From
 * there it passes through BannerLoadShowCoroutine into loadAdsForScreen, which checks premium
 * state and context, reads config through awaitBannerDto and starts the needed network SDKs. It
 * then tries the units from AdapterLoadTask one at a time through loadAdUnit and awaitAdLoad. Each
 * dead end goes to handleAdFailure, which either reports the error or launches loadAndShowBackupAd
 * to show an interstitial instead. The cached bannerInlineDto is the shared state: awaitBannerDto
 * writes it and inlineConfig reads it.
 */
package com.google.ik_sdk.banner

import android.view.ViewGroup
import com.google.ik_sdk.applovin.AppLovinHelper
import com.google.ik_sdk.applovin.AdLoadManager
import com.google.ik_sdk.ads5.InlineBannerSizeProvider
import com.google.ik_sdk.ads6.InlineBannerAdSize
import com.google.ik_sdk.banner3.FairBidAdController
import com.google.ik_sdk.banner3.FairBidHelper
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.ActivityTracker
import com.google.ik_sdk.ads3.loadBackupInterCoroutine
import com.google.ik_sdk.interstitial.InterstitialAdController
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.core.launchSupervised
import com.google.ik_sdk.core.launchWithSupervisor
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.loader.AdController
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.loader2.PlaygapSdkInitializer
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import android.content.Context
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/** The inline banner controller under the name its widget listener and load pieces use. */
internal typealias BannerAdRouter = BannerInlineController

/**
 * A singleton, so the controllers, the cached config and the mutex are shared by every inline
 * banner in the process.
 */
internal object BannerInlineController : AdController() {

    /**
     * instance and shared both return this same object.
     */
    override val instance: BannerInlineController get() = this
    val shared: BannerInlineController get() = this

    /**
     * The same literal is also passed as the tag in loadAndShowBackupAd.
     */
    private const val adapterLog = "BannerInlineController_"

    /** The controller's log tag under the name its preload listener reads. */
    const val TAG = adapterLog

    override fun getAdFormat(): IKAdFormat = adFormat

    private val adFormat = IKAdFormat.BANNER_INLINE

    /**
     * Built on first access, whether that comes from a getter, a preload, a load or an
     * availability check.
     */
    internal val adMobController by lazy {
        InlineBannerSizeProvider()
    }

    internal val adManagerController by lazy {
        InlineBannerAdSize()
    }

    // có thể null khi không khởi tạo được
    internal val fairBidController by lazy {
        // Because lazy caches its result, a constructor that throws is tried only once, and null
        // is kept from then on. Every use below treats null as no ads from this network.
        runCatching { FairBidAdController() }.getOrNull()
    }

    // có thể null khi không khởi tạo được
    internal val maxController by lazy {
        runCatching { AdLoadManager() }.getOrNull()
    }

    /**
     * These overrides hand out the lazy controllers, so calling one may build it.
     */
    override fun getAdManagerController(): BannerAdBase {
        return adManagerController
    }

    override fun getMaxController(): BannerAdBase? {
        return maxController
    }

    override fun getAdMobController(): BannerAdBase {
        return adMobController
    }

    override fun getFairBidController(): BannerAdBase? {
        return fairBidController
    }

    /**
     * Refreshes the AD_MOB, AD_MANAGER and AD_MAX caches in that order, each through the private
     * AdLoader2.load extension. The AD_FAIR_BID controller is not refreshed here.
     */
    suspend fun preloadControllers() {
        adMobController.load()
        adManagerController.load()
        maxController?.load()
    }

    /**
     * Collects the priorities of cached banners into one list in network order. AD_MOB and
     * AD_MANAGER are always collected. AD_MAX and AD_FAIR_BID are added only when adSize is null,
     * its adType is null, or its adType is "normal" or "adaptive". For example, any other adType
     * returns after the first two networks.
     */
    suspend fun loadPriorityList(adSize: IKAdSizeDto?, debugEnabled: Boolean): ArrayList<SDKAdPriorityDto> {
        val result = arrayListOf<SDKAdPriorityDto>()
        val timeDelay = 8
        // ad mob
        collectNetworkAds(debugEnabled, adSize, result, AdNetwork.AD_MOB, timeDelay)
        // ad manager
        collectNetworkAds(debugEnabled, adSize, result, AdNetwork.AD_MANAGER, timeDelay)
        // normal hoặc adaptive
        val adType = adSize?.adType
        // A null adSize or null adType falls through, so it counts the same as "normal".
        if (adType != null && adType != "normal" && adType != "adaptive"){
            return result
        }
        // ad max
        collectNetworkAds(debugEnabled, adSize, result, AdNetwork.AD_MAX, timeDelay)
        // fair bid
        collectNetworkAds(debugEnabled, adSize, result, AdNetwork.AD_FAIR_BID, timeDelay)
        return result
    }

    /**
     * Appends to the caller's result rather than returning a list, so the order of calls sets the
     * order of entries. A null controller or an unlisted network gives an empty list and adds
     * nothing.
     */
    suspend fun collectNetworkAds(
        debugEnabled: Boolean,
        adSize: IKAdSizeDto?,
        result: ArrayList<SDKAdPriorityDto>,
        adNetworkEnum : AdNetwork,
        timeDelay: Int
    ){
        val adNetWork = when(adNetworkEnum){
            AdNetwork.AD_MOB -> {
                AdLoader2.loadNetwork(adMobController, debugEnabled, timeDelay)
            }
            AdNetwork.AD_MANAGER -> {
                AdLoader2.loadNetwork(adManagerController, debugEnabled, timeDelay)
            }
            AdNetwork.AD_MAX -> {
                maxController?.let { AdLoader2.loadNetwork(it, debugEnabled, timeDelay) }
            }
            AdNetwork.AD_FAIR_BID -> {
                fairBidController?.let { AdLoader2.loadNetwork(it, debugEnabled, timeDelay) }
            }
            else -> null
        } ?: listOf()

        val iterator = adNetWork.iterator()
        while (iterator.hasNext()) {
            // If next() throws, item becomes null and the loop ends. The same happens at the first
            // item that has no loaded view.
            val item = runCatching { iterator.next() }.getOrNull()
            val loadedView = item?.loadedAd as ViewGroup?
            if (item == null || loadedView == null) break
            // Size filtering applies only to a non-null adSize whose type is neither "normal" nor
            // "adaptive". For example, with adSize null or of type "adaptive", every loaded item
            // is kept whatever its size.
            if (item.adSizeDto != adSize && adSize != null &&
                adSize.adType != "normal" && adSize.adType != "adaptive"){
                continue
            }
            // The entry takes the enum's value string as its network, together with the item's own
            // load and show priorities.
            result.add(SDKAdPriorityDto(adNetwork = adNetworkEnum.value, item.adPriority, item.showPriority))
        }
    }

    /**
     * Returns at once, and the work runs on the shared scope on Dispatchers.Default. Each call
     * gets its own event tracker wrapping the listener. isBypassShowInterval becomes showEnabled,
     * so false fails the show straight away with NOT_VALID_ADS_TO_SHOW.
     */
    fun loadBannerAd(screenId: String, adView: IKWidgetAdViewCore, adFormat: IKSdkProdWidgetDetailDto, listener: AdShowListener2?, isBypassShowInterval: Boolean, isAutoSetId: Boolean) {
        SdkLogger.logDebug(adapterLog) { "showAd start" }
        val bannerInlineEventTracker = BannerInlineEventTracker(listener)
        scope.launchWithSupervisor(Dispatchers.Default) {
            BannerLoadShowCoroutine(isBypassShowInterval, listener, screenId, adView, bannerInlineEventTracker, isAutoSetId, adFormat)
        }
    }

    /**
     * Passes true for both flags, so the showEnabled check never refuses this path.
     */
    fun requestBannerAd(
        screenId: String,
        adView: IKWidgetAdViewCore,
        adFormat: IKSdkProdWidgetDetailDto,
        listener: AdShowListener2?
    ) {
        loadBannerAd(
            screenId = screenId,
            adView = adView,
            adFormat = adFormat,
            listener = listener,
            isBypassShowInterval = true,
            isAutoSetId = true
        )
    }

    /**
     * Written only by awaitBannerDto and only with non-null values, so it keeps the last config
     * that was read successfully.
     */
    private var bannerInlineDto: IKSdkBannerInlineDto? = null

    /**
     * Reads the config up to three times, 1 second apart, and returns at the first non-null read,
     * so it waits at most about 2 seconds. A value cached by an earlier call is returned without
     * any delay, even when the repository now yields null.
     */
    override suspend fun awaitBannerDto(): IKSdkBannerInlineDto?{
        AdConfigRepository.get()?.getBannerInline()?.let { bannerInlineDto = it }
        // lấy lặp sau 1 giây
        if (bannerInlineDto == null) {
            delay(1000L)
            AdConfigRepository.get()?.getBannerInline()?.let { bannerInlineDto = it }
        }
        //nếu lần 1 vẫn rỗng thì sẽ lặp thêm lần nữa
        if (bannerInlineDto != null) {
            return bannerInlineDto
        }
        delay(1000L)
        // This line is reached only while the cache is still null, so a missing repository here
        // returns null.
        val repository = AdConfigRepository.get() ?: return bannerInlineDto
        repository.getBannerInline()?.let { bannerInlineDto = it }
        return bannerInlineDto
    }

    /**
     * Every early failure in loadAdsForScreen reports the NOT_VALID_ADS_TO_SHOW error built at the
     * end of this function, not a more specific one.
     */
    internal suspend fun BannerLoadShowCoroutine(showEnabled: Boolean, listener: AdShowListener2?, screenId: String, adView: IKWidgetAdViewCore, bannerInlineEventTracker: BannerInlineEventTracker, autoSetId: Boolean, adFormat: IKSdkProdWidgetDetailDto) {
        if (!showEnabled) {
            listener?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        SdkLogger.logDebug(adapterLog) { "showAd load and show" }

        // Only shown and show-failed results reach the caller through this wrapper. onAdClick has
        // an empty body, so clicks stop here.
        val showListener = object : AdShowListener2 {
            override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
                listener?.onAdShowed(adData)
            }

            override fun onAdClick() {}

            override fun onAdShowFail(error: IKAdError) {
                listener?.onAdShowFail(error)
            }
        }

        loadAdsForScreen(
            screenId,
            adView,
            bannerInlineEventTracker,
            showListener,
            adFormat,
            IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        )
    }

    /**
     * Maps the network string to its controller and suspends until that unit's outcome is known.
     * It returns false when the network's controller is null or the string matches none of the
     * four networks. An empty string is passed as adNetwork to every awaitAdLoad call.
     */
    suspend fun loadAdUnit(
        screenTag: String,
        adView: IKWidgetAdViewCore,
        adNetwork: String,
        adUnitDto: IKAdUnitDto,
        bannerInlineEventTracker: BannerInlineEventTracker,
        isLoadSuccess: AdUnitLoadCallback
    ): Boolean {
        SdkLogger.logDebug(adapterLog) { "loadAdUnit start" }
        return when (adNetwork) {
            AdNetwork.AD_MOB.value -> {
                awaitAdLoad(adMobController, screenTag, adView, "", adUnitDto, bannerInlineEventTracker, isLoadSuccess)
            }
            AdNetwork.AD_MANAGER.value -> {
                awaitAdLoad(adManagerController, screenTag, adView, "", adUnitDto, bannerInlineEventTracker, isLoadSuccess)
            }
            AdNetwork.AD_MAX.value -> {
                maxController?.let {
                    awaitAdLoad(it, screenTag, adView, "", adUnitDto, bannerInlineEventTracker, isLoadSuccess)
                } ?: false
            }
            AdNetwork.AD_FAIR_BID.value -> {
                fairBidController?.let {
                    awaitAdLoad(it, screenTag, adView, "", adUnitDto, bannerInlineEventTracker, isLoadSuccess)
                } ?: false
            }
            else -> {
                IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
                SdkLogger.logDebug(adapterLog) { "loadAdUnit network not supported" }
                false
            }
        }
    }

    /**
     * The backup path is skipped only when enableBackup is explicitly false, so a null value
     * counts as enabled.
     */
    fun handleAdFailure(
        screenTag: String,
        adFormat: IKSdkProdWidgetDetailDto,
        adView: IKWidgetAdViewCore,
        error: IKAdError,
        listener: AdShowListener2?,
        bannerInlineEventTracker: BannerInlineEventTracker
    ) {
        SdkLogger.logDebug(adapterLog) { "showBackupAd start" }

        if (adFormat.enableBackup == false) {
            listener?.onAdShowFail(error)
            SdkLogger.logDebug(adapterLog) { "showBackupAd disabled" }
            return
        }

        // get() on a freshly built WeakReference returns the object just passed in, so this only
        // checks the application context for null.
        val context = WeakReference(IKSdkApplication.instance?.applicationContext).get()
        if (context == null) {
            listener?.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            SdkLogger.logDebug(adapterLog) { "showBackupAd context not valid" }
            return
        }

        // Launches and returns, so this function finishes before the backup ad loads. The tracker
        // hears the backup's impression and its close; the close is passed as true.
        scope.launchSupervised {
            IKSdkController.loadAndShowBackupAd(
                activity = context,
                adFormat = adFormat,
                isAutoSetId = true,
                listener = object : BackupAdInnerListener {
                    override fun onAdImpression() {
                        bannerInlineEventTracker.onAdImpression()
                        listener?.onAdImpression()
                    }

                    override fun onAdClicked() {
                        listener?.onAdClick()
                    }

                    override fun onClose() {
                        bannerInlineEventTracker.onAdClose(true)
                        listener?.onAdDismiss()
                    }

                    override fun onShow() {}

                    override fun onShowFail(error: IKAdError) {
                        listener?.onAdShowFail(error)
                    }
                }
            )
        }
    }

    /**
     * Checks in order: premium state, application context, whether the config has any adapters,
     * and whether the screen has active adapters. The first check that fails ends the call. The
     * first two report the error directly, while the later ones go through handleAdFailure.
     */
    suspend fun loadAdsForScreen(
        screenTag: String,
        adView: IKWidgetAdViewCore,
        bannerInlineEventTracker: BannerInlineEventTracker,
        listener: AdShowListener2,
        adFormat: IKSdkProdWidgetDetailDto,
        error: IKAdError
    ) {
        SdkLogger.logDebug(adapterLog) { "loadAndShowAd start" }

        if (!PremiumChecker.canShow()) {
            listener.onAdShowFail(error)
            SdkLogger.logDebug(adapterLog) { "loadAndShowAd fail: $error" }
            return
        }

        val context = WeakReference(IKSdkApplication.instance?.applicationContext).get()
        if (context == null) {
            listener.onAdShowFail(error)
            SdkLogger.logDebug(adapterLog) { "loadAndShowAd context not valid" }
            return
        }

        val bannerDto = awaitBannerDto()
        val adapters = bannerDto?.adapters
        if (adapters.isNullOrEmpty()) {
            handleAdFailure(screenTag, adFormat, adView, error, listener, bannerInlineEventTracker)
            SdkLogger.logDebug(adapterLog) { "loadAndShowAd no adapters" }
            return
        }
        // The config's adapter list only gates this step; the adapters actually used come from
        // getAdaptersForScreen. An adapter is kept unless disableLoadAndShow is explicitly true.
        val activeAdapters = getAdaptersForScreen(screenTag)?.filter { it.disableLoadAndShow != true }
        if (activeAdapters.isNullOrEmpty()) {
            handleAdFailure(screenTag, adFormat, adView, error, listener, bannerInlineEventTracker)
            return
        }

        // init adapter network
        activeAdapters.forEach { adapter ->
            when (adapter.adNetwork) {
                AdNetwork.AD_MAX.value -> {
                    IKSdkApplication.context()?.let { appContext ->
                        AppLovinHelper.startSdk(appContext)
                    }
                }
                AdNetwork.AD_FAIR_BID.value -> {
                    adapter.appKey?.let { FairBidHelper.init(it) }
                }
                AdNetwork.PLAYGAP.value -> {
                    adapter.appKey?.let { PlaygapSdkInitializer.init(it) }
                }
            }
        }

        // Runs on Dispatchers.Default with a copy of the list. Each result is destructured as a
        // network string, an unused middle value and a unit.
        val adUnits = withContext(Dispatchers.Default) {
            AdapterLoadTask(ArrayList(activeAdapters), adFormat).run()
        }

        if (adUnits.isEmpty()) {
            handleAdFailure(screenTag, adFormat, adView, error, listener, bannerInlineEventTracker)
            SdkLogger.logDebug(adapterLog) { "loadAndShowAd no ad units" }
            return
        }

        // dừng ở ad unit đầu tiên load thành công
        val success = adUnits.any { (adNetwork, _, adUnitDto) ->
            val callback = AdUnitLoadCallback(listener)
            loadAdUnit(
                screenTag,
                adView,
                adNetwork,
                adUnitDto,
                bannerInlineEventTracker,
                callback
            )
        }

        if (!success) {
            handleAdFailure(screenTag, adFormat, adView, error, listener, bannerInlineEventTracker)
            SdkLogger.logDebug(adapterLog) { "loadAndShowAd all ad units failed" }
        }
    }

    // --- helper: chuyển callback-based -> suspend (dùng CompletableDeferred) ---
    suspend fun awaitAdLoad(
        adController: BannerAdBase,
        screenTag: String,
        adView: IKWidgetAdViewCore,
        adNetwork: String,
        adUnitDto: IKAdUnitDto,
        bannerEventCore: BannerInlineEventTracker,
        isLoadSuccess: AdUnitLoadCallback
    ): Boolean {
        val deferred = CompletableDeferred<Boolean>()

        val callback = DeferredAdListener(deferred, isLoadSuccess)

        adController.showAd(scope, screenTag, adView, adNetwork, adUnitDto, bannerEventCore, callback)

        return deferred.await()
    }

    /**
     * Returns true at the first controller with a ready ad, in the order AD_MOB, AD_MANAGER,
     * AD_MAX, AD_FAIR_BID, and skips null controllers.
     */
    suspend fun hasAdAvailable(shouldPreserve: Boolean): Boolean {
        if (adMobController.isAvailable(false, 8)) return true
        if (adManagerController.isAvailable(false, 8)) return true
        if (maxController?.isAvailable(false, 8) == true) return true
        if (fairBidController?.isAvailable(false, 8) == true) return true
        return false
    }

    /** One inline banner's network pick and show at a time (BannerLoadShowCoroutine). */
    val mutex = lazy { Mutex() }

    /**
     * The same scope that loads and backup shows launch in.
     */
    val appScope: CoroutineScope get() = scope

    /** The show with the network pick already made: [BannerLoadShowCoroutine]'s checks and load. */
    internal suspend fun showAdIfValid(
        showEnabled: Boolean, listener: AdShowListener2?, screenId: String, adView: IKWidgetAdViewCore,
        bannerInlineEventTracker: BannerInlineEventTracker, autoSetId: Boolean, adFormat: IKSdkProdWidgetDetailDto
    ) = BannerLoadShowCoroutine(showEnabled, listener, screenId, adView, bannerInlineEventTracker, autoSetId, adFormat)

    /** After a show, the format's ads for [screen] are preloaded again; [listener] hears the result. */
    fun reportEmpty(screen: String, listener: com.google.ik_sdk.listener.AdLoadListener) = preloadAd(screen, listener)

    /** WidgetAdListener's name for [reportEmpty]. */
    fun setAdStateListener(screen: String, listener: com.google.ik_sdk.listener.AdLoadListener) = reportEmpty(screen, listener)

    /** The show again after a failed show (WidgetAdListener): [loadBannerAd]. */
    fun runLoadBanner(screenId: String, adView: IKWidgetAdViewCore, adFormat: IKSdkProdWidgetDetailDto, listener: AdShowListener2?, isBypassShowInterval: Boolean, isAutoSetId: Boolean) =
        loadBannerAd(screenId, adView, adFormat, listener, isBypassShowInterval, isAutoSetId)

    /** Cancels the show job that an inline banner's listener was given. */
    fun cancelJob(job: Job) = job.cancel()

    /** Brings the loader's cache up to date (expired banners are dropped). */
    private suspend fun AdLoader2.load() {
        // 8 is the same value passed as timeDelay in loadPriorityList and to isAvailable in
        // hasAdAvailable.
        hasAd(8)
    }

    /**
     * Loads [adUnitDto] through this network's loader and shows the loaded banner in [adView];
     * [callback] hears the show or the failure.
     */
    private fun BannerAdBase.showAd(
        scope: CoroutineScope,
        screenTag: String,
        adView: IKWidgetAdViewCore,
        adNetwork: String,
        adUnitDto: IKAdUnitDto,
        tracker: AdEventListener2,
        callback: AdShowListener2
    ) {
        // Captures the receiver, because inside the AdLoadCallback object below this refers to the
        // callback instead.
        val loader = this
        scope.launchSupervised {
            val context = IKSdkApplication.context()
            if (context == null) {
                callback.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                return@launchSupervised
            }
            // Uses the view's current size, which is 0 by 0 if the view has not been laid out yet.
            val size = IKSdkViewSize(adView.width, adView.height)
            loadCoreAd(scope, context, adUnitDto, screenTag, screenTag, 1, size, false, object : AdLoadCallback {
                override fun onLoaded(network: String, ad: IKSdkBaseLoadedAd?) {
                    // The show touches views, so it is moved onto the main thread.
                    scope.launch(Dispatchers.Main) {
                        loader.showAd(ad, unitName, tracker, callback, adView, adNetwork, screenTag)
                    }
                }

                override fun onLoadFailed(network: String, error: IKAdError) {
                    // A load failure is reported to callback as a show failure, so the awaiting
                    // caller moves on to the next unit.
                    callback.onAdShowFail(error)
                }
            })
        }
    }

    // ─── the inline preload's older form (InlineBannerLoadCoroutine) ───
    /** Reads the inline banner config, which [inlineConfig] holds after. */
    suspend fun initSdk() {
        // The returned config is discarded; only the cache is updated.
        awaitBannerDto()
    }

    /** The inline banner config as the last read left it. */
    val inlineConfig: IKSdkBannerInlineDto? get() = bannerInlineDto

    // ─── the inline backup show's older form (BannerInlineShowAction) ───
    /** The scope that the backup banner's load runs in. */
    val coroutineScope: CoroutineScope get() = scope

    /** The unit of the backup [adapter]. */
    fun getAdUnit(adapter: com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto): IKAdUnitDto? = findAdUnit(adapter)
}

/** The callbacks of a backup ad shown in place of an inline banner that failed. */
internal interface BackupAdInnerListener {
    fun onAdImpression()
    fun onAdClicked()
    fun onClose()
    fun onShow()
    fun onShowFail(error: IKAdError)
}

/**
 * The backup ad of a failed inline banner: the backup interstitial (the backup config's, else the
 * SDK's default) loads through the interstitial controller and shows over the current activity.
 */
internal suspend fun IKSdkController.loadAndShowBackupAd(
    activity: Context,
    adFormat: IKSdkProdWidgetDetailDto,
    isAutoSetId: Boolean,
    listener: BackupAdInnerListener
) {
    // Here activity is whatever context the caller passes, and handleAdFailure passes the
    // application context. It is used only for the load, while the show uses
    // ActivityTracker.currentActivity.
    SdkLogger.logDebug("BannerInlineController_", LoadAndShowBackupLog)
    // A backup adapter whose enable flag is false counts as missing and ends in
    // NO_DATA_TO_LOAD_AD.
    val adapter = loadBackupInterCoroutine()?.takeIf { it.enable }
    val loader = adapter?.let { InterstitialAdController.loaderFor(it.adNetwork) }
    if (adapter == null || loader == null) {
        SdkLogger.logDebug("BannerInlineController_", BackupAdNetworkInvalidTag)
        return listener.onShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
    }
    // Null means the load succeeded. Only the first completion counts, because complete returns
    // false on every later call.
    val loaded = CompletableDeferred<IKAdError?>()
    loader.loadAdapter(InterstitialAdController.scope, activity, adapter, "backup", object : com.google.ik_sdk.listener.AdLoadListener {
        override fun onAdLoaded() { loaded.complete(null) }
        override fun onAdLoadFail(error: IKAdError) { loaded.complete(error) }
    })
    loaded.await()?.let { error ->
        SdkLogger.logDebug("BannerInlineController_", LoadAndShowBackupFailLogger(error))
        return listener.onShowFail(error)
    }
    SdkLogger.logDebug("BannerInlineController_") { LoadBackupAdLoadedLog.invoke() }
    // force = true is passed on this show. Only onShow, onClose and onShowFail are driven from
    // here, so the banner listener's impression and click callbacks do not fire on this path.
    InterstitialAdController.showFullScreen(ActivityTracker.currentActivity, "backup", object : app.ads.AdsListener {
        override fun onAdsShowed() = listener.onShow()
        override fun onAdsDismiss() = listener.onClose()
        override fun onAdsShowFail(error: IKAdError) = listener.onShowFail(error)
    }, force = true)
}
