package com.google.ik_sdk.loader

import app.ads.AdLoadListener
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto
import com.google.ik_sdk.ads3.IKSdkApplication
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.dao.AdConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The controller of one ad format: it reads the format's config (its adapters, one a network, each
 * with its units), preloads the units through each network's [AdLoader2] and answers whether an ad
 * is ready. Each format's controller names its loaders and its config; the show is the format's own.
 */
abstract class AdController {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    open val instance: AdController get() = this

    /** The format; a controller overrides either this or [getAdFormat]. */
    open val format: IKAdFormat get() = getAdFormat()

    open fun getAdFormat(): IKAdFormat = format

    val mRepository: AdConfigRepository? get() = AdConfigRepository.getInstance()

    /** The load listeners of the calls in progress, each under its call's key; the result's notifier removes it. */
    val loadAdListener = mutableMapOf<String, AdLoadListener?>()

    /** Puts [listener] in [screen]'s place among the load listeners. */
    fun setListener(screen: String, listener: AdLoadListener?) { loadAdListener[screen] = listener }
    /** Set while the format counts as ready; [TimeoutLambda] clears it after 30 s. */
    var isReady: Boolean = false
    /** The show listeners of the calls in progress, each under its call's key. */
    private val showAdListener = mutableMapOf<String, Any?>()

    fun getShowAdListener(): MutableMap<String, Any?> = showAdListener

    /** The native configs last read, kept for the next read when the database has none. */
    protected var nativeDto: IKSdkNativeDto? = null
    protected var configDto: IKSdkNativeFullScreenDto? = null
    /** The rewarded-interstitial config last read, kept likewise. */
    protected var rewardInterDto: IKSdkRewardInterDto? = null

    private val loadJobs = arrayListOf<Job>()

    // ─── the format's loaders, one a network (each controller overrides the names it uses) ───
    open fun getAdMobController(): AdLoader2? = null
    open fun getAdMobLoader(): AdLoader2? = null
    open fun getAdManagerController(): AdLoader2? = null
    open fun getAdManagerLoader(): AdLoader2? = null
    open fun getMaxController(): AdLoader2? = null
    open fun getMaxLoader(): AdLoader2? = null
    open fun getFairBidController(): AdLoader2? = null
    open fun getAdapterOrNull(): AdLoader2? = null
    open fun getExtraAdLoader(): AdLoader2? = null
    open val primaryAdapter: AdLoader2? get() = null
    open val secondaryAdapter: AdLoader2? get() = null
    open fun getPrimaryLoader(): AdLoader2? = null
    open fun getSecondaryLoader(): AdLoader2? = null
    open fun getCollapsibleLoader(): AdLoader2? = null
    open fun getInlineAdapter(): AdLoader2? = null

    /** The loader of [adNetwork] (a config's network name) for this format. */
    open fun loaderFor(adNetwork: String?): AdLoader2? = when (adNetwork) {
        AdNetwork.AD_MOB.value -> getAdMobController() ?: getAdMobLoader() ?: getPrimaryLoader()
            ?: getCollapsibleLoader()
        AdNetwork.AD_MANAGER.value -> getAdManagerController() ?: getAdManagerLoader()
            ?: getSecondaryLoader() ?: getCollapsibleLoader()
        AdNetwork.AD_MAX.value -> getMaxController() ?: getMaxLoader() ?: getInlineAdapter()
        AdNetwork.AD_FAIR_BID.value -> getFairBidController() ?: getAdapterOrNull() ?: getExtraAdLoader()
            ?: primaryAdapter
        AdNetwork.PLAYGAP.value -> getExtraAdLoader() ?: getAdapterOrNull() ?: secondaryAdapter
        else -> null
    }

    fun adMobLoader(): AdLoader2? = loaderFor(AdNetwork.AD_MOB.value)
    fun maxLoader(): AdLoader2? = loaderFor(AdNetwork.AD_MAX.value)
    fun managerLoader(): AdLoader2? = loaderFor(AdNetwork.AD_MANAGER.value)
    fun fairBidLoader(): AdLoader2? = loaderFor(AdNetwork.AD_FAIR_BID.value)

    fun allLoaders(): List<AdLoader2> = AdNetwork.values().mapNotNull { loaderFor(it.value) }.distinct()

    /** Sets the backup-loading flag of the format's loaders (BackupTimeoutTask clears it after 30 s). */
    fun setBackupLoading(value: Boolean) = allLoaders().forEach { it.setBackupLoading(value) }

    // ─── the format's config ─────────────────────────────────────────────────────
    /** The format's config from the database; each controller overrides the reader it has. */
    open suspend fun getConfigDto(): IKSdkBaseDto? = waitForNativeAd() ?: awaitBannerDto() ?: loadCollapse() ?: loadRewardDto()

    open suspend fun waitForNativeAd(): IKSdkNativeDto? = null
    open suspend fun loadNativeAd(): IKSdkNativeDto? = null
    open suspend fun awaitBannerDto(): IKSdkBaseDto? = null
    open suspend fun loadCollapse(): IKSdkBaseDto? = null
    open suspend fun loadRewardDto(): IKSdkBaseDto? = null
    open suspend fun fetchRewardInter(): Any? = null
    open suspend fun fetchBackupData(): Any? = null
    open suspend fun loadBackup(): Any? = null
    open suspend fun loadDefaultAdapter(): Any? = null

    /** The format's config as [getAdapters] last read it (its load mode and queue size). */
    var config: IKSdkBaseDto? = null

    /** The enabled adapters of the format's config, best show priority first. */
    suspend fun getAdapters(screen: String? = null): List<IKAdapterDto>? =
        getConfigDto().also { config = it }?.adapters?.filter { it.enable }?.sortedByDescending { it.showPriority ?: 0 }

    suspend fun getAdaptersForScreen(screen: String): List<IKAdapterDto>? = getAdapters(screen)

    // ─── loading ────────────────────────────────────────────────────────────────
    /**
     * Loads every preloadable adapter of the format's config through its network's loader.
     * [listener] hears once: loaded when any network loaded an ad, else the last error.
     */
    open fun preloadAd(screen: String, listener: AdLoadListener?) {
        val job = scope.launch {
            val error = loadAdapters(screen)
            if (error == null) listener?.onAdLoaded() else listener?.onAdLoadFail(error)
        }
        synchronized(loadJobs) { loadJobs.add(job) }
        job.invokeOnCompletion { synchronized(loadJobs) { loadJobs.remove(job) } }
    }

    /** A null [screen] (ads3.DelayedLoadRunner's load at the start) loads for "start". */
    fun loadAd(screen: String?, listener: AdLoadListener?) = preloadAd(screen ?: "start", listener)

    /** Loads the format's adapters in parallel; null when one of them has an ad, else the error. */
    suspend fun loadAdapters(screen: String, preloadOnly: Boolean = true): IKAdError? {
        if (!PremiumChecker.canLoadAd()) return IKAdError(IKSdkErrorCode.USER_PREMIUM)
        val context = IKSdkApplication.context() ?: return IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID)
        val adapters = getAdapters(screen)?.filter { !preloadOnly || it.enablePreload != false }
        if (adapters.isNullOrEmpty()) return IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
        val results = adapters.map { adapter ->
            scope.async {
                val loader = loaderFor(adapter.adNetwork)
                    ?: return@async IKAdError(IKSdkErrorCode.AD_NETWORK_NULL)
                var error: IKAdError? = null
                loader.loadAdapter(scope, context, adapter, screen, object : AdLoadListener {
                    override fun onAdLoaded() {}
                    override fun onAdLoadFail(e: IKAdError) { error = e }
                })
                error
            }
        }.awaitAll()
        showLogD("loadAdapters") { "$screen ${results.count { it == null }}/${results.size} loaded" }
        return if (results.any { it == null }) null else results.lastOrNull()
    }

    /** Whether one of the format's networks holds an unexpired ad. */
    open suspend fun isAdReady(allowAdCache: Boolean): Boolean =
        allLoaders().any { it.hasAd(8, allowAdCache) }

    /** Takes the best ready ad over all networks: the highest show priority, then ad priority. */
    suspend fun takeBestAd(timeExpired: Int = 8): Pair<AdLoader2, IKSdkBaseLoadedAd>? {
        val candidates = allLoaders().mapNotNull { loader ->
            loader.loadAds(true, timeExpired).firstOrNull()?.let { loader to it }
        }
        val best = candidates.maxWithOrNull(compareBy({ it.second.showPriority }, { it.second.adPriority }))
            ?: return null
        val ad = best.first.awaitAd(timeExpired) ?: return null
        return best.first to ad
    }

    fun cancelJob() {
        synchronized(loadJobs) { loadJobs.toList() }.forEach { it.cancel() }
    }

    fun cancelLoad() = cancelJob()

    /** Cancels the format's running loads once a backup ad has had its show. */
    fun cancel(cause: kotlinx.coroutines.CancellationException?) = cancelJob()

    open fun release() {
        cancelJob()
        scope.coroutineContext.cancelChildren()
    }

    /** The log tag; a controller without an [IKAdFormat] (the open ad) names its own. */
    open val logTag: String get() = "IKSdk_${format.value}"

    fun showLogD(tag: String, message: () -> String) = SdkLogger.logDebug(logTag) { "$tag: ${message()}" }

    fun log(from: String, message: () -> String) = showLogD(from, message)

    companion object {
        /** A log line of a format-wide step ([from]) that no one controller owns. */
        fun log(from: String, message: () -> String) = SdkLogger.logDebug("IKSdk_ads") { "$from: ${message()}" }

        /** Cancels a load's own [job] (a show callback ends the wait of the load that started it). */
        fun cancelLoad(job: Job) = job.cancel()

        /** Ends a show's wait: cancels [job], the load or timeout the show listener was handed (none when null). */
        fun release(job: Job?) { job?.cancel() }

        fun cancelJob(job: Job?) = release(job)
    }

    /** Reads the format's config into [config] (the load's step before it reads [sdkConfig], LoadAdSuspendLambda). */
    suspend fun loadConfig() {
        config = getConfigDto()
    }

    /** The format's config as [loadConfig] last read it. */
    val sdkConfig: IKSdkBaseDto? get() = config

    fun admobLoader(): AdLoader2? = adMobLoader()
    fun adManagerLoader(): AdLoader2? = managerLoader()

    /** The format's stored backup adapter, the one a backup load (BackupAdLoader) takes. */
    open suspend fun findAdapter(): IKAdapterDto? = mRepository?.getBackupAd()?.let { backup ->
        when (format) {
            IKAdFormat.INTER -> backup.inter
            IKAdFormat.REWARD -> backup.reward
            IKAdFormat.REWARD_INTER -> backup.rewardedInter
            IKAdFormat.NATIVE, IKAdFormat.NATIVE_BANNER -> backup.nativeAd
            IKAdFormat.NATIVE_FULL -> backup.nativeFull
            IKAdFormat.BANNER_INLINE -> backup.bannerInline
            IKAdFormat.BANNER_COLLAPSE -> backup.bannerCollapse
            IKAdFormat.MREC -> backup.mrec
            IKAdFormat.BANNER -> backup.banner
        }
    }

    /** The unit of a backup [adapter]: its single unit, when that names an ad unit id. */
    fun findAdUnit(adapter: IKAdapterDto): com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto? =
        adapter.single?.takeIf { !it.adUnitId.isNullOrBlank() }

    /**
     * Hands [listener] the format's load outcome (AwaitAdLambda): READY_CURRENT_AD when an ad is ready
     * already, else the result of a load of the format's adapters in [scope].
     */
    suspend fun registerListener(scope: CoroutineScope, listener: AdLoadListener) {
        if (isAdReady(false)) return listener.onAdLoadFail(IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
        val error = scope.async { loadAdapters("register") }.await()
        if (error == null) listener.onAdLoaded() else listener.onAdLoadFail(error)
    }
}
