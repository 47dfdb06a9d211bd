/*
 * Runs native ads across three loaders: AdMob, Ad Manager and AppLovin MAX. A show starts in
 * loadAdByNetwork, which launches showIfValid on the controller's scope. loadAndShow then checks
 * premium state and context, waits for the native config, keeps the screen's allowed adapters and
 * starts their mediation SDKs. It then tries each ad unit in turn through awaitLoadAd until one
 * reports success. When a step fails, handleAdError either reports the error or launches a backup
 * show. loadWithProvider turns each callback-driven load into a suspending result, while the
 * collectors and aliases expose the loaders' ready ads, with up to 8 per network, to the widget
 * load coroutines.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.applovin.AppLovinHelper as AppLovinInitializer
import com.google.ik_sdk.applovin.MaxNativeAdapter
import com.google.ik_sdk.ads5.AdMobNativeAdapter
import com.google.ik_sdk.ads6.AdManagerAdapter
import com.google.ik_sdk.loader.AdController
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.listener.AdEventListener2
import adobject.AdObjectHolder
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.banner3.FairBidHelper as FairBidInitializer
import com.google.ik_sdk.loader2.PlaygapSdkInitializer as PlaygapInitializer
import com.google.ik_sdk.ads3.IKSdkApplication as IKSdkApp
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import android.content.Context
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import com.google.ik_sdk.ads3.BackupNativeAdFetcher
import com.google.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * class for Native
 **/
object NativeAdController : AdController() {

    /**
     * Typed nullable, so every use of the MAX adapter falls back to an empty list, false or an
     * early return; the adapter is built on first access, like the AdMob and Ad Manager adapters
     * below.
     */
    val maxController: Lazy<MaxNativeAdapter?> = lazy {
        MaxNativeAdapter()
    }

    val adMobController: Lazy<AdMobNativeAdapter> = lazy {
        AdMobNativeAdapter()
    }

    val adManagerController: Lazy<AdManagerAdapter> = lazy {
        AdManagerAdapter()
    }

    /**
     * Also feeds the backup load tag in loadAds, which is "backup_" followed by this format's
     * value.
     */
    override val format: IKAdFormat = IKAdFormat.NATIVE

    override val instance: NativeAdController get() = this

    /**
     * Each getter forces its lazy adapter on first call; getAdapterOrNull always answers null, so
     * this controller offers no adapter beyond the three networks.
     */
    override fun getMaxController(): AdLoader2? = maxController.value

    override fun getAdMobController(): AdLoader2 = adMobController.value

    override fun getAdapterOrNull(): AdLoader2? = null

    override fun getAdManagerController(): AdLoader2 = adManagerController.value

    /** The unit a backup load takes from [adapter]: its first. */
    fun loadAdUnit(adapter: IKAdapterDto): IKAdUnitDto? = adMobController.value.unitsOf(adapter).firstOrNull()

    /** The backup native ad after a failed show: loaded from the backup config and shown in [adView]. */
    private suspend fun showBackupAd(context: Context, screen: String, adView: IKWidgetAdViewCore, adLayout: IkmWidgetAdLayout, eventListener: AdEventListener2, listener: AdShowListener2?, error: IKAdError) =
        nativeAdShowCoroutine(listener, error, context, screen, adView, adLayout, eventListener)


    /**
     * Collects in a fixed order: AdMob, then Ad Manager, then MAX, with at most 8 entries per
     * network. The list is not sorted by priority. For example, 3 ready AdMob ads and 2 ready MAX
     * ads give 5 entries with the AdMob ones first.
     */
    private suspend fun loadAllNetworks(useCache: Boolean) : ArrayList<SDKAdPriorityDto> {
        val listAds = arrayListOf<SDKAdPriorityDto>()

        collectPriorityAds(
            useCache = useCache,
            outAdList = listAds,
            adNetwork = AdNetwork.AD_MOB,
            limit = 8
        )

        collectPriorityAds(
            useCache = useCache,
            outAdList = listAds,
            adNetwork = AdNetwork.AD_MANAGER,
            limit = 8
        )

        collectPriorityAds(
            useCache = useCache,
            outAdList = listAds,
            adNetwork = AdNetwork.AD_MAX,
            limit = 8
        )

        return listAds
    }

    /**
     * Same order and per-network limit of 8 as loadAllNetworks, but it keeps the loaded ad objects
     * themselves and never allows the ad cache.
     */
    private suspend fun collectAllLoadedAds(): ArrayList<IKSdkBaseLoadedAd> {
        val adList = arrayListOf<IKSdkBaseLoadedAd>()
        collectLoadedAds(outAdList = adList, adNetwork = AdNetwork.AD_MOB, limit = 8)
        collectLoadedAds(outAdList = adList, adNetwork = AdNetwork.AD_MANAGER, limit = 8)
        collectLoadedAds(outAdList = adList, adNetwork = AdNetwork.AD_MAX, limit = 8)
        return adList
    }


    /**
     * Makes up to three reads of the repository, one second apart, so it waits about two seconds
     * at most. For example, a config that appears at 1.5 s is missed at 0 s and 1 s and picked up
     * at 2 s. nativeDto is only ever overwritten with a non-null value, so an earlier config
     * survives failed reads.
     */
    override suspend fun waitForNativeAd(): IKSdkNativeDto? {
        AdConfigRepository.getInstance()?.getNative()?.let { nativeDto = it }
        if (nativeDto == null) {
            delay(1000)
            AdConfigRepository.getInstance()?.getNative()?.let { nativeDto = it }
        }
        if (nativeDto != null) return nativeDto

        delay(1000)
        AdConfigRepository.getInstance()?.getNative()?.let { nativeDto = it }
        return nativeDto
    }



    /**
     * A single fetch on Dispatchers.Default, with none of the retry or delay used by
     * waitForNativeAd; a config it finds becomes [config], the one the load's adapter check reads.
     */
    override suspend fun loadNativeAd(): IKSdkNativeDto? {
        return withContext(Dispatchers.Default) {
            AdConfigRepository.getInstance()?.getNative()
        }?.also { config = it }
    }



    /**
     * Any network other than the three handled here yields an empty list, so nothing is added for
     * it.
     */
    private suspend fun collectLoadedAds(
        outAdList: ArrayList<IKSdkBaseLoadedAd>,
        adNetwork: AdNetwork,
        limit: Int
    ) {
        val ads = when (adNetwork) {
            AdNetwork.AD_MOB -> adMobController.value.loadAds(allowAdCache = false, limit = limit)
            AdNetwork.AD_MANAGER -> adManagerController.value.loadAds(allowAdCache = false, limit = limit)
            AdNetwork.AD_MAX -> maxController.value?.loadAds(allowAdCache = false, limit = limit) ?: emptyList()
            else -> emptyList()
        }

        // Stop at the first entry that has no loaded ad
        for (ad in ads) {
            val loaded = runCatching { ad }.getOrNull()
            // Because of the break, an entry after a gap is dropped even if it holds an ad. For
            // example, [loaded, empty, loaded] adds only the first.
            if (loaded == null || loaded.loadedAd == null) break
            outAdList.add(loaded)
        }
    }


    /**
     * Follows the same stop-at-first-gap rule as collectLoadedAds, but here useCache is passed
     * through to the loaders.
     */
    private suspend fun collectPriorityAds(
        useCache: Boolean,
        outAdList: ArrayList<SDKAdPriorityDto>,
        adNetwork: AdNetwork,
        limit: Int
    ) {
        val ads = when (adNetwork) {
            AdNetwork.AD_MOB -> adMobController.value.loadAds(useCache, limit)
            AdNetwork.AD_MANAGER -> adManagerController.value.loadAds(useCache, limit )
            AdNetwork.AD_MAX -> maxController.value?.loadAds(useCache, limit) ?: emptyList()
            else -> emptyList()
        }

        for (ad in ads) {
            val loaded = runCatching { ad }.getOrNull()
            if (loaded == null || loaded.loadedAd == null) break
            // Only the network name and the two priorities are kept, not the ad itself, so callers
            // rank ads without holding them.
            outAdList.add(
                SDKAdPriorityDto(
                    adNetwork = adNetwork.value,
                    adPriority = loaded.adPriority,
                    showPriority = loaded.showPriority
                )
            )
        }
    }


    // The availability check always runs without the ad cache
    suspend fun isAdAvailable(allowAdCache: Boolean): Boolean {
        // Checks the networks in order and stops at the first one with an ad; when the MAX adapter
        // is absent, that check counts as false.
        if (adMobController.value.isAvailable(false, 8)) return true
        if (adManagerController.value.isAvailable(false, 8)) return true
        return maxController.value?.isAvailable(false, 8) ?: false
    }


    /**
     * An invalid request fails at once with NOT_VALID_ADS_TO_SHOW and starts no load. Otherwise
     * the show listener is wrapped in a WidgetShowCallback that carries the backup and cache
     * flags.
     */
    private suspend fun showIfValid(valid: Boolean, listener: ForwardingAdCallback, screen: String, adView: IKWidgetAdViewCore, adLayout: IkmWidgetAdLayout, callback: NativeAdEventReporter, itemAds: IKSdkProdWidgetDetailDto, backupEnabled: Boolean, useCache: Boolean)
    {
        if (!valid) {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }

        // A mutable holder starting at 1 is handed to the callback by reference, so the callback
        // reads and changes this same counter rather than a copy.
        val attempt = Ref.IntRef()
        attempt.element = 1
        // The error given here is the one listeners hear when every step of the load fails.
        loadAndShow(
            screen = screen,
            adView = adView,
            adLayout = adLayout,
            eventListener = callback,
            showListener = WidgetShowCallback(listener, screen, backupEnabled, attempt, adView, adLayout, itemAds, useCache),
            itemAds = itemAds,
            error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        )
    }

    /**
     * Each failure either calls the show listener directly or goes through handleAdError, and then
     * returns; only the handleAdError paths can lead to a backup show.
     */
    private suspend fun loadAndShow(
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        eventListener: AdEventListener2,
        showListener: AdShowListener2,
        itemAds: IKSdkProdWidgetDetailDto,
        error: IKAdError
    ) {
        SdkLogger.logDebug("IKNativeController_") { "loadAndShow start" }
        // The premium check and the context check fail straight to the listener, so in these two
        // cases no backup ad is tried.
        if (!PremiumChecker.canShowAds()) {
            showListener.onAdShowFail(error)
            SdkLogger.logDebug("IKNativeController_") { "loadAndShow not allowed: $error" }
            return
        }

        // The weak reference is read right after it is created, so this amounts to checking
        // whether the application context is null.
        if (WeakReference(IKSdkApp.getInstance()?.applicationContext).get() == null) {
            showListener.onAdShowFail(error)
            SdkLogger.logDebug("IKNativeController_") { "loadAndShow context not valid" }
            return
        }

        // Can suspend for about two seconds while waitForNativeAd retries.
        val nativeConfig: IKSdkBaseDto? = waitForNativeAd()
        // A null config and a config with no adapters both take the backup path.
        if (nativeConfig?.adapters.isNullOrEmpty()) {
            handleAdError(screen, itemAds, adView, adLayout, error, showListener, eventListener)
            SdkLogger.logDebug("IKNativeController_") { "loadAndShow no adapters" }
            return
        }

        // Only adapters with disableLoadAndShow explicitly true are dropped; a null value keeps
        // the adapter.
        val validAdapters = getAdaptersForScreen(screen)?.filter { it.disableLoadAndShow != true }
        if (validAdapters.isNullOrEmpty()) {
            handleAdError(screen, itemAds, adView, adLayout, error, showListener, eventListener)
            return
        }

        // Make sure the SDKs of the mediation networks are initialized
        for (adapter in validAdapters) {
            // Only these three networks are set up here. MAX needs an app context, while FairBid
            // and Playgap need the adapter's appKey; when that value is missing, the set-up is
            // skipped.
            when (adapter.adNetwork) {
                AdNetwork.AD_MAX.value -> IKSdkApp.context()?.let { AppLovinInitializer.initialize(it) }
                AdNetwork.AD_FAIR_BID.value -> adapter.appKey?.let { FairBidInitializer.init(it) }
                AdNetwork.PLAYGAP.value -> adapter.appKey?.let { PlaygapInitializer.initialize(it) }
            }
        }

        // Flattening keeps the order, adapter by adapter and then unit by unit. For example,
        // adapter A with units 1 and 2 and adapter B with unit 1 give [A1, A2, B1]. A null network
        // name becomes "".
        val adUnits = withContext(Dispatchers.Default) {
            validAdapters.flatMap { adapter ->
                adapter.adData.orEmpty().map { adUnit -> Triple(adapter.adNetwork.orEmpty(), adapter, adUnit) }
            }
        }
        if (adUnits.isEmpty()) {
            handleAdError(screen, itemAds, adView, adLayout, error, showListener, eventListener)
            SdkLogger.logDebug("IKNativeController_") { "loadAndShow no ad units" }
            return
        }

        var shown = false
        // A strict waterfall: each unit's load is awaited before the next is tried, and the first
        // success ends the loop.
        for ((adNetworkName, _, adUnit) in adUnits) {
            if (awaitLoadAd(screen, adView, adLayout, adNetworkName, adUnit, eventListener, BackupLoadContinuation(showListener))) {
                shown = true
                break
            }
        }
        if (!shown) {
            handleAdError(screen, itemAds, adView, adLayout, error, showListener, eventListener)
            SdkLogger.logDebug("IKNativeController_") { "loadAndShow all ad units failed" }
        }
    }

    /**
     * A backup is skipped only when enableBackup is explicitly false; null counts as enabled. The
     * backup show is launched rather than awaited, so this returns at once.
     */
    internal fun handleAdError(
        screen: String,
        dto: IKSdkProdWidgetDetailDto,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        error: IKAdError,
        listener: AdShowListener2?,
        eventListener: AdEventListener2
    ) {
        SdkLogger.logDebug("IKNativeController_") { "" }
        // No backup -> notify and exit
        if (dto.enableBackup == false) {
            listener?.onAdShowFail(error)
            SdkLogger.logDebug("IKNativeController_") { "" }
            return
        }

        // Resolve the application context needed by the backup flow
        val safeContext = WeakReference(IKSdkApp.getInstance()?.applicationContext).get()
            ?: run {
                listener?.onAdShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                SdkLogger.logDebug("IKNativeController_") { "" }
                return
            }

        // Runs on the controller's scope, so the backup load and show do not hold up the caller.
        scope.launchWithSupervisorJob {
            showBackupAd(safeContext, screen, adView, adLayout, eventListener, listener, error)
        }
    }

    /**
     * Loads the native backup adapter (the config's backup, else the built-in one) into its
     * network's backup ads, in [scope]. [listener] hears loaded when one unit loaded, else the error.
     */
    suspend fun loadAds(scope: CoroutineScope, listener: AdLoadListener) {
        // With no context, or with no loader or units for the backup adapter, the listener hears
        // the matching error and nothing is loaded.
        val context = IKSdkApp.context() ?: return listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        val adapter = BackupNativeAdFetcher()(scope)
        val loader = loaderFor(adapter?.adNetwork)
        val units = adapter?.let { loader?.unitsOf(it) }
        if (loader == null || units.isNullOrEmpty()) return listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        // Loads every unit in order; a null result marks a success. One success is enough to
        // report loaded. For example, [e1, null, e3] reports loaded, and when all three fail, e3
        // is reported. units is non-empty here, so last() always has an element.
        val errors = units.map { loader.loadUnit(scope, context, it, "backup_${format.value}", backup = true) }
        if (errors.any { it == null }) listener.onAdLoaded() else listener.onAdLoadFail(errors.last()!!)
    }

    /**
     * The network name given to loadWithProvider is always "", whichever branch runs. Only an
     * unsupported network tells backupListener; when the MAX adapter is absent, this returns false
     * without telling anyone.
     */
    private suspend fun awaitLoadAd(
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        adNetworkName: String,
        dto: IKAdUnitDto,
        listener: AdEventListener2,
        backupListener: BackupLoadContinuation
    ): Boolean {
        SdkLogger.logDebug("IKNativeController_") { "awaitLoadAd $adNetworkName" }

        if (adNetworkName == AdNetwork.AD_MOB.value) {
            return loadWithProvider(adMobController.value, screen, adView, adLayout, "", dto, listener, backupListener)
        }
        if (adNetworkName == AdNetwork.AD_MANAGER.value) {
            return loadWithProvider(adManagerController.value, screen, adView, adLayout, "", dto, listener, backupListener)
        }
        if (adNetworkName != AdNetwork.AD_MAX.value) {
            backupListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            SdkLogger.logDebug("IKNativeController_") { "awaitLoadAd unsupported network" }
            return false
        }
        val adapter = maxController.value ?: return false
        return loadWithProvider(adapter, screen, adView, adLayout, "", dto, listener, backupListener)
    }

    private suspend fun loadWithProvider(
        provider: NativeAdProvider,
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        adNetworkName: String,
        dto: IKAdUnitDto,
        listener: AdEventListener2,
        backupListener: BackupLoadContinuation
    ): Boolean {
        // The CompletableDeferred turns the callback-based load into a suspending call:
        // ContinuationAdListener completes it, and the await below holds the waterfall until that
        // happens.
        val result = CompletableDeferred<Boolean>()
        val loadCallback = ContinuationAdListener(result, backupListener)
        provider.log("showAd load 1")
        provider.loadAd(
            scope,
            screen,
            null,
            dto,
            NetworkCallback(provider, scope, listener, adNetworkName, screen, adLayout, adView, loadCallback)
        )
        return result.await()
    }

    /**
     * Does not suspend: it wraps the listener, which may be null, in an event reporter and a
     * forwarding callback, launches the show on Dispatchers.Default and returns at once.
     */
    fun loadAdByNetwork(
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        itemAds: IKSdkProdWidgetDetailDto,
        listener: AdShowListener2?,
        enableBackupShow: Boolean = false,
        allowImpressionTracking: Boolean = true,
        validToShow: Boolean = true
    ) {
        val eventCallback = NativeAdEventReporter(listener)
        val showCallback = ForwardingAdCallback(listener)
        scope.launchWithSupervisorJob(Dispatchers.Default) {
            showIfValid(
                validToShow,
                showCallback,
                screen,
                adView,
                adLayout,
                eventCallback,
                itemAds,
                allowImpressionTracking,
                enableBackupShow
            )
        }
    }

    /** The controller itself, under the name the widget's display show reads (showWithDisplayAdViewCore). */
    val nativeController: NativeAdController get() = this

    /**
     * Shows [displayWidgetAdView], a ready native ad the app took ([getBestAvailableNative]), in [adView]
     * with [adLayout] through its network's loader; [callback] hears the outcome.
     */
    fun showNativeWithDisplay(
        screen: String,
        adView: IKWidgetAdViewCore,
        adLayout: IkmWidgetAdLayout,
        displayWidgetAdView: AdObjectHolder,
        callback: AdShowListener2,
    ) {
        // A holder with no network, or a network whose loader is not a NetworkLoader, fails with
        // NOT_VALID_ADS_TO_SHOW before anything is shown.
        val loader = loaderFor(displayWidgetAdView.adPriority?.adNetwork) as? NetworkLoader
        if (loader == null) {
            callback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        // The show runs in the controller's scope, and the caller's callback is wrapped both for
        // event reporting and for the show outcome.
        loader.show(scope, screen, adView, adLayout, displayWidgetAdView, NativeAdEventReporter(callback), ForwardingAdCallback(callback))
    }

    /** The ready native ads of the three loaders, for a caller that picks one itself (AdLoadCoroutine). */
    suspend fun getNativeAd(): List<IKSdkBaseLoadedAd> = collectAllLoadedAds()

    /** The format a native display load asks for (AdLoadCoroutine). */
    val NATIVE_TYPE: IKAdFormat get() = format

    /**
     * Loads [screen]'s native units into the loaders' caches; [adLoadListener] hears once (AdLoadCoroutine).
     * [nativeAdType] is this controller's format and a native load puts up no loading screen, so
     * neither it nor [showLoading] changes the load.
     */
    fun loadNativeAdsFromCache(screen: String, nativeAdType: IKAdFormat, showLoading: Boolean, adLoadListener: AdLoadListener) =
        preloadAd(screen, adLoadListener)

    /** The native config as [loadNativeAd] or [getAdapters] last read it (NativePremiumCheckCoroutine). */
    val baseDto: IKSdkBaseDto? get() = config

    /**
     * The adapters of [screen]'s native config, best show priority first, for a caller that loads them
     * itself (loadBackupAds); a call with [preloadOnly] loads them here and answers the error.
     */
    suspend fun loadAdapters(screen: String): List<IKAdapterDto>? = getAdapters(screen)

    /** Held by a widget's load (LoadAdCoroutine) from its pick of a ready ad to its reload, one at a time. */
    val loadMutex = Mutex()

    /** The controller's scope under the name the widget's load (LoadAdCoroutine) shows in. */
    val coroutineScope: CoroutineScope get() = scope

    /** The priorities of the loaders' ready ads (LoadAdCoroutine), as [loadAllNetworks] collects them. */
    suspend fun loadAdPriorities(useCache: Boolean): List<SDKAdPriorityDto> = loadAllNetworks(useCache)

    /** The load-and-show of [showIfValid] under the name of the widget's load with no ready ad (LoadAdCoroutine). */
    suspend fun loadDefault(valid: Boolean, listener: ForwardingAdCallback, screen: String, adView: IKWidgetAdViewCore, adLayout: IkmWidgetAdLayout, callback: NativeAdEventReporter, itemAds: IKSdkProdWidgetDetailDto, backupEnabled: Boolean, useCache: Boolean) =
        showIfValid(valid, listener, screen, adView, adLayout, callback, itemAds, backupEnabled, useCache)
}
