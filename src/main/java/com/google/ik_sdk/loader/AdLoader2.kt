package com.google.ik_sdk.loader

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import android.util.Log
import com.google.ik_sdk.ads3.IKSdkApplication
import com.google.ik_sdk.listener.AdLoadCallback
import app.ads.AdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * One ad network's loader for one ad format. It loads the units of an adapter config through the
 * network ([loadCoreAd], written by each network's subclass), keeps the loaded ads in a cache ordered
 * by priority ([ads]; [pendingAds] holds the backup ones), and hands the best unexpired ad to the
 * show path ([awaitAd]). The show itself is the subclass's, since each network shows differently.
 */
open class AdLoader2(val adNetwork: AdNetwork = AdNetwork.AD_MOB) : AdCache {

    /** The format part of the cache key and of the log names ("inter", "open", "native", ...). */
    open val adType: String get() = adType()

    open fun adType(): String = "ad"

    open fun getAdFormat(): String = adType

    open fun getCacheKey(): String = cacheKey()

    open fun cacheKey(): String = "${adType}_${adNetwork.value}"

    open fun getKeySuffix(): String = adNetwork.value

    open val logName: String get() = "${adType}_${adNetwork.value}"

    /** The name this loader reports in load results and tracking: the network's name. */
    val unitName: String get() = adNetwork.value
    val adapterName: String get() = adNetwork.value
    val adUnit: String get() = adNetwork.value
    val adNetworkName: String get() = adNetwork.value
    fun adNetworkName(): String = adNetwork.value
    @get:JvmName("adUnitIdValue")
    val adUnitId: String get() = adNetwork.value

    /** The cached, loaded ads, best priority first, and the ads of the backup units. */
    val ads: ArrayList<IKSdkBaseLoadedAd> = arrayListOf()
    val adsLock: Mutex = Mutex()
    val pendingAds: ArrayList<IKSdkBaseLoadedAd> = arrayListOf()
    val pendingLock: Mutex = Mutex()

    val loadedAds: ArrayList<IKSdkBaseLoadedAd> get() = ads
    val mainAds: ArrayList<IKSdkBaseLoadedAd> get() = ads
    val mainMutex: Mutex get() = adsLock
    val primaryList: ArrayList<IKSdkBaseLoadedAd> get() = ads
    val primaryMutex: Mutex get() = adsLock
    val backupAds: ArrayList<IKSdkBaseLoadedAd> get() = pendingAds
    val backupMutex: Mutex get() = pendingLock
    val secondaryList: ArrayList<IKSdkBaseLoadedAd> get() = pendingAds
    val secondaryMutex: Mutex get() = pendingLock
    val loadedAdsMutex: Mutex get() = adsLock
    val adMutex: Mutex get() = adsLock

    /** The loader's name and its two caches as the state log texts read them. */
    fun name(): String = logName
    fun mainList(): List<IKSdkBaseLoadedAd> = ads
    fun backupList(): List<IKSdkBaseLoadedAd> = pendingAds
    fun mainAdList(): List<IKSdkBaseLoadedAd> = ads
    fun backupAdList(): List<IKSdkBaseLoadedAd> = pendingAds
    fun loadedAds(): List<IKSdkBaseLoadedAd> = ads

    private val loading = AtomicBoolean(false)
    private val backupLoading = AtomicBoolean(false)
    private val showing = AtomicBoolean(false)

    /** Settable as a property too (applovin.AppOpenDestroyAction clears it when the shown ad is done). */
    var isLoading: Boolean
        get() = loading.get()
        @JvmName("setLoadingFlag") set(value) = loading.set(value)
    /** Loading or showing; a full-screen callback sets it while its ad is on screen. */
    var isActionInProgress: Boolean
        get() = loading.get() || showing.get()
        set(value) = showing.set(value)

    fun setLoading(value: Boolean) = loading.set(value)
    fun setBackupLoading(value: Boolean) = backupLoading.set(value)
    fun setShowing(value: Boolean) = showing.set(value)

    // ─── logging ────────────────────────────────────────────────────────────────
    open fun getLogTag(): String = "IKSdk_${logName}"

    fun log(message: String) { Log.d(getLogTag(), message) }
    fun logMessage(message: String) = log(message)
    fun logInfo(message: String) = log(message)
    fun logDebug(message: String) = log(message)
    fun logAd(message: String) = log(message)
    fun trace(message: String) = log(message)
    fun logError(message: String) { Log.e(getLogTag(), message) }
    fun showLogD(tag: String, message: () -> String) = log("$tag: ${message()}")
    fun showLog(message: String) = log(message)

    /** Wraps a network's loaded object with the unit that loaded it. */
    fun createLoadedAd(loadedAd: Any?, adUnit: IKAdUnitDto): IKSdkBaseLoadedAd =
        IKSdkBaseLoadedAd(loadedAd, adUnit.adPriority ?: 0, adUnit).also {
            it.adNetwork = adNetwork.value
            it.adFormat = adType
        }

    /** [createLoadedAd] as the networks' load callbacks call it, with the unit's slot in the request first. */
    fun createLoadedAd(slot: Int, loadedAd: Any?, adUnit: IKAdUnitDto?): IKSdkBaseLoadedAd = createLoadedAd(loadedAd, adUnit ?: IKAdUnitDto())

    // ─── the cache ──────────────────────────────────────────────────────────────
    /** Runs [block] on [list] while holding [mutex]. */
    suspend fun <R> runLocked(list: ArrayList<IKSdkBaseLoadedAd>, mutex: Mutex, block: (MutableList<IKSdkBaseLoadedAd>) -> R): R =
        mutex.withLock { block(list) }

    /** Drops the ads of [list] that were destroyed or are older than [hours] hours, then sorts it. */
    suspend fun trimTo(list: ArrayList<IKSdkBaseLoadedAd>, hours: Int, mutex: Mutex) {
        TrimCacheCoroutine(hours, this, list, mutex).run()
    }

    /** The ad of [list] with the highest [selector] value, left in the list. */
    suspend fun selectAd(list: ArrayList<IKSdkBaseLoadedAd>, mutex: Mutex, selector: (IKSdkBaseLoadedAd) -> Any?): IKSdkBaseLoadedAd? =
        mutex.withLock {
            list.filter { it.loadedAd != null && !it.isRemove }
                .maxWithOrNull { a, b -> compareValues(selector(a) as? Comparable<Any>, selector(b) as? Comparable<Any>) }
        }

    /** [trimTo] under the names of the cache counts (HasEnough*AdsCheck) and of the preload pick (LoadPreloadAdsJob). */
    suspend fun awaitCount(list: ArrayList<IKSdkBaseLoadedAd>, hours: Int, mutex: Mutex) = trimTo(list, hours, mutex)
    suspend fun fillAds(list: ArrayList<IKSdkBaseLoadedAd>, hours: Int, mutex: Mutex) = trimTo(list, hours, mutex)

    /** The ads of [list] that pass [predicate], left in the list. */
    suspend fun filter(list: ArrayList<IKSdkBaseLoadedAd>, mutex: Mutex, predicate: (IKSdkBaseLoadedAd) -> Boolean): List<IKSdkBaseLoadedAd> =
        mutex.withLock { list.filter(predicate) }
    suspend fun filterAds(adArray: ArrayList<IKSdkBaseLoadedAd>, mutex: Mutex, predicate: (IKSdkBaseLoadedAd) -> Boolean) =
        filter(adArray, mutex, predicate)
    suspend fun collectAds(list: ArrayList<IKSdkBaseLoadedAd>, mutex: Mutex): List<IKSdkBaseLoadedAd> = mutex.withLock { list.toList() }

    /** The first ad of [list] that [predicate] matches (a unit's priority): null when the unit has none cached. */
    suspend fun findLoadedAd(list: ArrayList<IKSdkBaseLoadedAd>, mutex: Mutex, predicate: (IKSdkBaseLoadedAd) -> Boolean): IKSdkBaseLoadedAd? =
        mutex.withLock { list.firstOrNull(predicate) }
    suspend fun loadWithPriority(list: ArrayList<IKSdkBaseLoadedAd>, mutex: Mutex, predicate: (IKSdkBaseLoadedAd) -> Boolean) =
        findLoadedAd(list, mutex, predicate)

    suspend fun selectAny(list: ArrayList<IKSdkBaseLoadedAd>, mutex: Mutex): IKSdkBaseLoadedAd? =
        mutex.withLock { list.firstOrNull { it.loadedAd != null && !it.isRemove } }

    /** Takes [ad] out of the main cache: it is going to be shown. */
    suspend fun persist(ad: IKSdkBaseLoadedAd) = adsLock.withLock { ads.remove(ad) }

    /** Takes [ad] out of the backup cache: it is going to be shown. */
    suspend fun markShown(ad: IKSdkBaseLoadedAd) = pendingLock.withLock { pendingAds.remove(ad) }

    /** Adds a loaded ad to the cache, best priority first. */
    suspend fun saveLoadedAd(ad: IKSdkBaseLoadedAd) {
        if (ad.adNetwork.isEmpty()) ad.adNetwork = adNetwork.value
        if (ad.adFormat.isEmpty()) ad.adFormat = adType
        adsLock.withLock {
            ads.add(ad)
            SortByPriority(ads)
        }
        log("saveLoadedAd p=${ad.adPriority}, size=${ads.size}")
    }

    suspend fun storeAd(ad: IKSdkBaseLoadedAd) = saveLoadedAd(ad)

    /** A batch load's ad (MultiAdLoadCallback) goes to the cache; a load that brought no ad object adds none. */
    suspend fun notifyAdLoaded(ad: IKSdkBaseLoadedAd?) { if (ad != null) saveLoadedAd(ad) }

    /** Adds a loaded ad of a backup unit to the backup cache. */
    suspend fun saveBackupAd(ad: IKSdkBaseLoadedAd) {
        if (ad.adNetwork.isEmpty()) ad.adNetwork = adNetwork.value
        pendingLock.withLock {
            pendingAds.add(ad)
            SortByPriority(pendingAds)
        }
    }

    /** [saveBackupAd] as the backup load's callback (ShowAdLambda) calls it: the backup ad waits there for a show. */
    suspend fun showAd(ad: IKSdkBaseLoadedAd) = saveBackupAd(ad)

    /** Whether the backup cache holds at least [minCount] (at least one) ads younger than [hours] hours. */
    suspend fun hasEnoughBackupAds(hours: Int, minCount: Int): Boolean =
        kotlinx.coroutines.coroutineScope { HasEnoughBackupAdsCheck(this@AdLoader2, hours, minCount)(this) }

    /**
     * Whether the cache already holds enough unexpired ads for a unit of [adPriority]: as many as
     * its cache size, at least one, at that priority or better. A load is skipped while this holds.
     */
    suspend fun hasReadyAd(adPriority: Int, numMax: Int, timeExpired: Int): Boolean {
        trimTo(ads, timeExpired, adsLock)
        val count = adsLock.withLock { ads.count { it.loadedAd != null && !it.isRemove && it.adPriority >= adPriority } }
        return count >= maxOf(1, numMax)
    }

    suspend fun checkCache(maxPriority: Int, maxRequest: Int, type: Int): Boolean = hasReadyAd(maxPriority, maxRequest, type)
    suspend fun isCachedAdReady(adPriority: Int, numMax: Int, timeExpired: Int): Boolean = hasReadyAd(adPriority, numMax, timeExpired)

    /** Takes the best unexpired ad of the cache (the backup cache when the main one is empty). */
    suspend fun awaitAd(timeExpired: Int): IKSdkBaseLoadedAd? = AdStoreCoroutine(this, timeExpired).store()

    suspend fun loadAd(timeExpired: Int): IKSdkBaseLoadedAd? = awaitAd(timeExpired)

    suspend fun getReadyAd(timeExpired: Int = 8): IKSdkBaseLoadedAd? = awaitAd(timeExpired)
    suspend fun getCachedAd(timeExpired: Int): IKSdkBaseLoadedAd? = awaitAd(timeExpired)
    suspend fun awaitCachedAd(timeExpired: Int): IKSdkBaseLoadedAd? = awaitAd(timeExpired)
    suspend fun loadCachedAd(timeExpired: Int): IKSdkBaseLoadedAd? = awaitAd(timeExpired)

    /** Whether an unexpired ad is cached; [keepLast] looks only at the main cache. */
    suspend fun hasAd(timeExpired: Int, keepLast: Boolean = false): Boolean = HasAdCoroutine(this, timeExpired, keepLast).run()

    suspend fun isAvailable(allowAdCache: Boolean, timeExpired: Int): Boolean = hasAd(timeExpired, !allowAdCache)

    /** The unexpired cached ads, best first, left in the cache. */
    suspend fun loadAds(allowAdCache: Boolean, limit: Int): List<IKSdkBaseLoadedAd> {
        trimTo(ads, limit, adsLock)
        val main = adsLock.withLock { ads.filter { it.loadedAd != null && !it.isRemove } }
        if (main.isNotEmpty() || !allowAdCache) return main
        trimTo(pendingAds, limit, pendingLock)
        return pendingLock.withLock { pendingAds.filter { it.loadedAd != null && !it.isRemove } }
    }

    // ─── loading ────────────────────────────────────────────────────────────────
    /**
     * The network's own load of one unit. It reports the result to [callback] with this loader's
     * network name. This base has no network, so it fails.
     */
    open suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        ikUnitDto: IKAdUnitDto,
        adsId: String,
        screenName: String,
        numberAdRequirement: Int,
        iSize: IKSdkViewSize,
        reCallLoad: Boolean,
        adListener: AdLoadCallback,
    ) {
        adListener.onLoadFailed(unitName, IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
    }

    /** The units of [adapter]: its list, else its single unit, else its own unit id. */
    fun unitsOf(adapter: IKAdapterDto): List<IKAdUnitDto> {
        val list = adapter.adData.orEmpty().filter { !it.adUnitId.isNullOrBlank() }
        if (list.isNotEmpty()) return list
        adapter.single?.takeIf { !it.adUnitId.isNullOrBlank() }?.let { return listOf(it) }
        adapter.adUnitId?.takeIf { it.isNotBlank() }?.let {
            return listOf(IKAdUnitDto(it, adapter.adPriority, adapter.showPriority, adapter.cacheSize))
        }
        return emptyList()
    }

    /**
     * Loads every unit of [adapter], one after the other, keeping each loaded ad in the cache.
     * [listener] hears once: loaded when at least one unit loaded (or an ad was already ready),
     * else the last error.
     */
    suspend fun loadAdapter(
        scope: CoroutineScope,
        context: Context,
        adapter: IKAdapterDto,
        screen: String,
        listener: AdLoadListener?
    ) {
        val units = unitsOf(adapter)
        if (units.isEmpty()) {
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        setLoading(true)
        log("loadAdapter $screen units=${units.size}")
        val loaded = AtomicInteger(0)
        var lastError = IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
        for (unit in units) {
            val result = loadUnit(scope, context, unit, screen)
            if (result == null) loaded.incrementAndGet() else lastError = result
        }
        setLoading(false)
        if (loaded.get() > 0) listener?.onAdLoaded() else listener?.onAdLoadFail(lastError)
    }

    /** [loadAd] with the app's context, as the waterfall load (WfAdLoadLambda) calls it for a preload adapter. */
    suspend fun preload(scope: CoroutineScope, adapter: IKAdapterDto, listener: AdLoadListener) = loadAd(scope, adapter, listener)

    /** [loadAdapter] for a run that names no screen. */
    suspend fun loadInternal(scope: CoroutineScope, context: Context, adapter: IKAdapterDto, listener: AdLoadListener?) =
        loadAdapter(scope, context, adapter, "", listener)

    suspend fun loadAd(scope: CoroutineScope, context: Context, adapter: IKAdapterDto, listener: AdLoadListener?) =
        loadAdapter(scope, context, adapter, "", listener)

    /** [loadAdapter] with the app's context; without one [listener] hears CONTEXT_NOT_VALID. */
    open suspend fun loadAd(scope: CoroutineScope, adapter: IKAdapterDto, listener: AdLoadListener) {
        val context = IKSdkApplication.context()
            ?: return listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        loadAdapter(scope, context, adapter, "", listener)
    }

    /** [loadCoreAd] as the batch and backup loads call it: no screen name is the ad id's, no size the default one. */
    suspend fun load(
        scope: CoroutineScope, context: Context, unit: IKAdUnitDto, adsId: String, screenName: String?,
        numberAdRequirement: Int, iSize: IKSdkViewSize?, reCallLoad: Boolean, callback: AdLoadCallback
    ) = loadCoreAd(scope, context, unit, adsId, screenName ?: adsId, numberAdRequirement, iSize ?: IKSdkViewSize(), reCallLoad, callback)

    /** [loadUnit] of [count] ads as the priority load (PriorityAdLoadLambda) calls it: whether the unit loaded. */
    suspend fun loadAdUnit(scope: CoroutineScope, context: Context, screen: String, unit: IKAdUnitDto, count: Int): Boolean =
        loadUnit(scope, context, unit, screen, count = count) == null

    /** [loadUnit] of the waterfall load (WfAdLoadLambda): [unit] under [adKey]; [callback] hears loaded (the ad is cached) or the error. */
    suspend fun loadAd(scope: CoroutineScope, context: Context, unit: IKAdUnitDto, count: Int, adKey: String, callback: AdLoadCallback) {
        val error = loadUnit(scope, context, unit, adKey, count = count)
        if (error == null) callback.onLoaded(unitName, null) else callback.onLoadFailed(unitName, error)
    }

    /** Loads one unit and waits for its result: null when it loaded (or an ad is ready), else the error. */
    suspend fun loadUnit(scope: CoroutineScope, context: Context, unit: IKAdUnitDto, screen: String, backup: Boolean = false, count: Int = 1): IKAdError? {
        val result = kotlinx.coroutines.CompletableDeferred<IKAdError?>()
        val callback = object : AdLoadCallback {
            override fun onLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
                if (ad == null) {
                    result.complete(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
                    return
                }
                scope.launch(SupervisorJob()) {
                    if (backup) saveBackupAd(ad) else saveLoadedAd(ad)
                    result.complete(null)
                }
            }

            override fun onLoadFailed(adNetwork: String, error: IKAdError) {
                if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) result.complete(null)
                else result.complete(error)
            }
        }
        runCatching {
            loadCoreAd(scope, context, unit, screen, screen, count, IKSdkViewSize(), false, callback)
        }.onFailure { result.complete(IKAdError(IKSdkErrorCode.CANT_LOAD_AD)) }
        return result.await()
    }

    /**
     * Loads [unit] as a backup ad under [scriptName] (BackupAdLoader), kept in the backup list with
     * [priority] as its show priority; [listener] hears loaded or the error.
     */
    suspend fun loadBackup(scope: CoroutineScope, context: Context, unit: IKAdUnitDto, scriptName: String, priority: Int, listener: AdLoadListener) {
        log("loadBackup $scriptName")
        val error = loadUnit(scope, context, unit.copy(showPriority = priority), scriptName, backup = true)
        if (error == null) listener.onAdLoaded() else listener.onAdLoadFail(error)
    }

    companion object {
        /** Adds to [list] the priorities of [loader]'s ready ads of [network] younger than [hours] hours (the older chains' network picks). */
        suspend fun addReadyPriorities(list: ArrayList<com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto>, network: AdNetwork, loader: AdLoader2?, hours: Int) {
            loader?.loadAds(false, hours)?.forEach { list.add(com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto(network.value, it.adPriority, it.showPriority)) }
        }

        /** The unexpired ads [loader] holds, best first, at most [limit] hours old. */
        suspend fun loadNetwork(loader: AdLoader2, debugEnabled: Boolean, limit: Int): List<IKSdkBaseLoadedAd> =
            loader.loadAds(debugEnabled, limit)

        suspend fun getLoadedAds(loader: AdLoader2, isAutoReload: Boolean, numToLoad: Int): List<IKSdkBaseLoadedAd> =
            loader.loadAds(isAutoReload, numToLoad)

        suspend fun loadRewardInters(loader: AdLoader2, allowAdCache: Boolean, limit: Int): List<IKSdkBaseLoadedAd> =
            loader.loadAds(allowAdCache, limit)

        /** The entries of [entries] that match [predicate]. */
        suspend fun evict(loader: AdLoader2, entries: ArrayList<IKSdkBaseLoadedAd>, mutex: Mutex, predicate: (IKSdkBaseLoadedAd) -> Boolean): List<IKSdkBaseLoadedAd> =
            mutex.withLock { entries.filter(predicate) }

        /** Removes [evicted] from [entries] and releases their network objects. */
        suspend fun evict(loader: AdLoader2, entries: ArrayList<IKSdkBaseLoadedAd>, evicted: Set<IKSdkBaseLoadedAd>, mutex: Mutex) {
            mutex.withLock { entries.removeAll(evicted) }
            evicted.forEach { it.destroyObject() }
            loader.log("evict ${evicted.size}")
        }

        /** Loads one unit through [loader] with the network's own load; without [context] the application's. */
        suspend fun loadAd(
            loader: AdLoader2,
            scope: CoroutineScope,
            screen: String,
            loadContext: Context?,
            unit: IKAdUnitDto?,
            callback: AdLoadCallback
        ) {
            val context = loadContext ?: IKSdkApplication.context()
            if (context == null) {
                callback.onLoadFailed(loader.unitName, IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                return
            }
            if (unit == null) {
                callback.onLoadFailed(loader.unitName, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                return
            }
            val ctx: Context = context
            withContext(Dispatchers.Main) {
                loader.loadCoreAd(scope, ctx, unit, screen, screen, 1, IKSdkViewSize(), false, callback)
            }
        }
    }

    /** [hasReadyAd] as a network's load checks it before a request (banner3.FairBidAdapter). */
    suspend fun checkAdReady(adPriority: Int, numMax: Int, timeExpired: Int): Boolean = hasReadyAd(adPriority, numMax, timeExpired)

    /** The id a show callback reports the loader under, as [adUnitId] (banner3.RewardedAdListener). */
    val placementId: String get() = adNetwork.value

    /** Tracks a unit's failed load with the error's message and code (the collapsible banners' load callbacks, ads5.CollapsibleBannerCallback). */
    fun trackLoadFailed(startTime: Long, priority: Int, adUnitId: String, scriptName: String, message: String, code: String) =
        trackAdLoad(startTime, priority, adUnitId, scriptName, message, code)

    /** The cache's passes as the posted tasks run them (AdCache): the loading, backup-loading and showing flags. */
    override fun runFirstPass(value: Boolean) = setLoading(value)
    override fun runSecondPass(value: Boolean) = setBackupLoading(value)
    override fun runThirdPass(value: Boolean) = setShowing(value)
}
