package com.google.ik_sdk.base

import android.app.Activity
import android.app.Application
import android.content.Context
import app.ads.AdLoadListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdsListener
import app.ads.RewardedAdsListener
import app.ads.TimedAdCallback
import applifecycle.ApplicationLifecycleCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.appopen.AppOpenAdController
import com.google.ik_sdk.core.ResumeAdListener
import com.google.ik_sdk.interstitial.InterstitialAdController
import com.google.ik_sdk.loader.FullScreenAdController
import com.google.ik_sdk.reward.RewardAdController
import lifecycle.SdkLifecycleManager
import app.ads.RemoteConfigCallback
import app.ads.RemoteConfigFetchListener
import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.google.ik_sdk.ads.DataCallbackAdapter
import com.google.ik_sdk.ads3.RemoteConfigCompleteListener2
import com.google.ik_sdk.ads3.RemoteConfigHolder
import com.google.ik_sdk.ads3.RemoteDataFetcher
import com.google.ik_sdk.ads3.showRewardedAd
import com.google.ik_sdk.core.ActivityTracker
import com.google.ik_sdk.core.ConnectionManager
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.dao.AdConfigRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The SDK core under IKSdkController: start-up (initConfig from the Application, initAdsConfig on
 * the first activity), remote config (getRemoteConfigData, fetchNewRemoteConfigData), the config
 * repository, the show timing and the log helpers, and the ad entry points over the ad controllers
 * (first ad, app-open and resume ad, interstitial, rewarded).
 */
abstract class AdsManager {
    val mUiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val scope: CoroutineScope get() = mUiScope

    /** When the last full-screen ad was shown and dismissed (ms since epoch). */
    @Volatile
    var lastShowTime: Long = 0L

    @Volatile
    var lastDismissTime: Long = 0L

    var lastShownAt: Long
        get() = lastShowTime
        set(value) {
            lastShowTime = value
        }

    val timestamp: Long get() = lastShowTime

    val blockStartTime: Long get() = lastShowTime

    /** The first-ad settings of the stored first-ad config (read by [prepare]). */
    @Volatile
    var disableFirstAd: Boolean = false

    @Volatile
    var firstAdsType: String = ""

    var disableDataLocal: Boolean = false

    /** The SDK's default backup interstitial adapter, parsed once (loadBackupInterCoroutine). */
    @Volatile
    var backupAdDto: com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto? = null

    var mEnableRewarded: Boolean = false

    /** Completed when the splash (first) ad load has finished, loaded or not. */
    val loadCompletionSignal = CompletableDeferred<Unit>()

    abstract fun getFromMetaFlow(): Boolean

    abstract suspend fun isAnOtherAdsShowing(): Boolean

    abstract fun setUserProperty(key: String, value: String)

    /**
     * Starts the ad formats once consent allows ads: preloads the app-open ad, the interstitial (when
     * preloading it is on) and the rewarded ad (when the app enables rewards and its preload).
     */
    open suspend fun initMobileAdsSdk() {
        showLog("initMobileAdsSdk") { "start" }
        AppOpenAdController.preloadAd("start", null)
        if (SdkLifecycleManager.enablePreloadInterAd) InterstitialAdController.preloadAd("start", null)
        if (mEnableRewarded && SdkLifecycleManager.enablePreloadReward) RewardAdController.preloadAd("start", null)
    }

    /**
     * Loads the first (splash) ad in the format of the stored first-ad config ("open", else inter);
     * when that fails and the config enables a backup, the backup format is loaded and becomes the
     * first ad. [listener] hears the result; [loadCompletionSignal] completes either way.
     */
    open suspend fun loadSplashAd(context: Context?, listener: AdLoadListener?, activity: Activity?, caller: Activity?) {
        try {
            if (context == null || (activity ?: caller) == null) {
                listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
                return
            }
            prepare()
            if (disableFirstAd) {
                listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
                return
            }
            var error = controllerOf(firstAdsType).loadAdapters("first_ad", false)
            val firstAd = getAdConfigRepository()?.getFirstAd()
            val backupFormat = firstAd?.backupAdFormat.orEmpty()
            if (error != null && firstAd?.backupAdEnable == true && backupFormat.isNotBlank() && backupFormat != firstAdsType) {
                showLog("loadSplashAd") { "first ad failed (${error?.code}), backup $backupFormat" }
                error = controllerOf(backupFormat).loadAdapters("first_ad", false)
                if (error == null) firstAdsType = backupFormat
            }
            if (error == null) listener?.onAdLoaded() else listener?.onAdLoadFail(error)
        } finally {
            loadCompletionSignal.complete(Unit)
        }
    }

    private fun controllerOf(type: String): FullScreenAdController =
        if (type == "open") AppOpenAdController else InterstitialAdController

    /** Shows an app-open ad on [activity] for [screen] (the app's call and the resume ad). */
    open fun showAppOpenAdInternal(activity: Activity?, screen: String, callback: AdsListener?) {
        mUiScope.launchWithSupervisorJob { AppOpenAdController.showAd(activity, screen, callback) }
    }

    /** Whether the resume ad may show when the app comes back from the last interstitial. */
    @Volatile
    internal var showOpenOnReturn: Boolean = true

    /**
     * Shows an interstitial on [activity] for [screen] (InterstitialAdManager's show). [listener] hears
     * its events and [callback] its show and close; [isShowOpenReturn] false keeps the resume ad from
     * showing when the app comes back after this ad.
     */
    fun showInterstitialAdCore(
        activity: Activity?,
        screen: String,
        listener: AdsListener?,
        isShowOpenReturn: Boolean,
        callback: TimedAdCallback? = null,
    ) {
        showOpenOnReturn = isShowOpenReturn
        mUiScope.launchWithSupervisorJob { InterstitialAdController.showAd(activity, screen, listener, callback) }
    }

    /**
     * Shows the custom interstitial that IkmInterAdActivity loaded, from that ad screen: as
     * [showInterstitialAdCore], but the ad screen on top doesn't count as another ad showing.
     */
    fun showInterstitialAdCoreCustom(activity: Activity?, screen: String, listener: AdsListener?, isShowOpenReturn: Boolean) {
        showOpenOnReturn = isShowOpenReturn
        mUiScope.launchWithSupervisorJob {
            InterstitialAdController.showFullScreen(activity, screen, listener, fromAdScreen = true)
        }
    }

    /** Shows a rewarded ad on [activity] for [screen]; [listener] hears the reward before dismiss. */
    fun showRewardedAdCore(activity: Activity?, screen: String, listener: RewardedAdsListener?, callback: TimedAdCallback?) {
        mUiScope.launchWithSupervisorJob { RewardAdController.showAd(activity, screen, listener, callback) }
    }

    /** Shows a rewarded interstitial on [activity] for [screen] (ads3 showRewardedAd over RewardInterController). */
    fun showRewardedInterstitialAdCore(activity: Activity?, screen: String, listener: RewardedAdsListener?, callback: TimedAdCallback?) {
        if (activity == null || activity.isFinishing) return listener?.onAdsShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID)) ?: Unit
        mUiScope.launchWithSupervisorJob { showRewardedAd(listener, this@AdsManager, screen, callback, activity) }
    }

    /**
     * The resume ad: when the app comes back to the foreground on a screen that the app enabled for
     * it, with resume ads on and no other ad on top, an app-open ad shows and the app's app-open
     * callback hears it (through ResumeAdListener). The app's application-lifecycle callback hears
     * foreground and background.
     */
    private val resumeObserver = object : DefaultLifecycleObserver {
        private var started = false

        override fun onStart(owner: LifecycleOwner) {
            (SdkLifecycleManager.applicationLifecycleCallback as? ApplicationLifecycleCallback)?.onApplicationForeground()
            val returning = started
            started = true
            val allowed = showOpenOnReturn
            showOpenOnReturn = true
            if (!returning || !allowed || !SdkLifecycleManager.enableShowResumeAds || ActivityTracker.resumeAdShowing) return
            val activity = ActivityTracker.currentActivity ?: return
            if (SdkLifecycleManager.activityEnableShowResumeAd.none { it.isInstance(activity) }) return
            if (isAnOtherAdsCurrentlyShowing()) return
            ActivityTracker.resumeAdListener = SdkLifecycleManager.getAppOpenAdsCallback()
            ActivityTracker.resumeAdShowing = true
            showAppOpenAdInternal(activity, "resume", ResumeAdListener())
        }

        override fun onStop(owner: LifecycleOwner) {
            (SdkLifecycleManager.applicationLifecycleCallback as? ApplicationLifecycleCallback)?.onApplicationBackground()
        }
    }

    // --- start-up -------------------------------------------------------------------------------

    /** Called from the Application's onCreate: starts billing when the app enables it, fetches the remote config. */
    fun initConfig(application: Application) {
        // Opens the config repository, so the loaders that read AdConfigRepository.instance find it.
        getAdConfigRepository()
        addContainAdActivity()
        ProcessLifecycleOwner.get().lifecycle.addObserver(resumeObserver)
        if (ActivityTracker.enableIAPFunction) IKBillingController.initBilling(application)
        fetchNewRemoteConfigData(null as RemoteConfigCallback?)
    }

    /** Called on the first activity: loads the stored config and starts the remote data jobs. */
    fun initAdsConfig(activity: Activity, enableRewarded: Boolean) {
        val context = activity.applicationContext
        mUiScope.launchWithSupervisorJob(Dispatchers.Default) {
            mEnableRewarded = enableRewarded
            prepare()
            RemoteConfigHolder.loadStoredValues(context)
        }
    }

    /** Reads the stored first-ad config into [disableFirstAd] and [firstAdsType]. */
    suspend fun prepare() {
        val firstAd = getAdConfigRepository()?.getFirstAd() ?: return
        disableFirstAd = firstAd.disableAd == true
        firstAdsType = firstAd.adsFormat.orEmpty()
        disableDataLocal = firstAd.disableDataLocal == true
    }

    fun adType(): String = firstAdsType

    /** Class names of the screens on which ads are shown; while one of them is on top, another ad waits. */
    fun addContainAdActivity() {
        listOf(
            "com.dortalor.android.sdk.activity.IkmInterAdActivity",
            "com.dortalor.android.sdk.activity.IkmOpenAdActivity",
            "com.dortalor.android.sdk.activity.IkmLoadingAdActivity",
            "com.google.android.gms.ads.AdActivity",
            "com.applovin.adview.AppLovinFullscreenActivity",
        ).forEach { if (!ConnectionManager.pendingData.contains(it)) ConnectionManager.pendingData.add(it) }
    }

    /** True when the screen on top is one of the ad screens of [addContainAdActivity]. */
    fun isAnOtherAdsCurrentlyShowing(): Boolean {
        val name = ActivityTracker.currentActivity?.javaClass?.name ?: return false
        return ConnectionManager.pendingData.toList().any { name.contains(it, ignoreCase = true) }
    }

    // --- remote config --------------------------------------------------------------------------

    /** The remote-config values handed to the app (the SDK's own ad keys left out). */
    fun getRemoteConfigData(): HashMap<String, IKRemoteConfigValue> = RemoteConfigHolder.currentValues()

    val remoteConfigData: HashMap<String, IKRemoteConfigValue>
        @JvmName("remoteConfigDataMap") get() = getRemoteConfigData()

    fun fetchNewRemoteConfigData(listener: RemoteConfigFetchListener?) {
        fetchNewRemoteConfigData(DataCallbackAdapter(listener) as RemoteConfigCallback)
    }

    /**
     * Fetches and activates the remote config; on success the values are synced, the SDK's config
     * is written to the database and [callback] gets the values, else its onFail.
     */
    fun fetchNewRemoteConfigData(callback: RemoteConfigCallback?) {
        IKFirebaseRemote.addCompleteListener(RemoteConfigCompleteListener2(this, callback ?: RemoteConfigHolder.listenerOrNone()))
        mUiScope.launchWithSupervisorJob(Dispatchers.Default) { RemoteDataFetcher()() }
    }

    // --- repository -----------------------------------------------------------------------------

    fun getAdConfigRepository(): AdConfigRepository? = AdConfigRepository.getInstance()

    val adConfigRepository: AdConfigRepository?
        @JvmName("adConfigRepositoryValue") get() = getAdConfigRepository()

    fun adConfigRepository(): AdConfigRepository? = getAdConfigRepository()

    fun configRepository(): AdConfigRepository? = getAdConfigRepository()

    fun getConfigRepository(): AdConfigRepository? = getAdConfigRepository()

    fun getRepository(): AdConfigRepository? = getAdConfigRepository()

    /** Whether the stored production config enables [format] on [screen]. */
    suspend fun isScreenAvailable(format: IKAdFormat, screen: String): Boolean {
        val repository = getAdConfigRepository() ?: return false
        return when (format) {
            IKAdFormat.INTER -> repository.getProdInterDetail(screen)?.enable == true
            IKAdFormat.REWARD, IKAdFormat.REWARD_INTER -> repository.getProdRewardDetail(screen)?.enable == true
            else -> repository.getProdWidgetDetailByFormat(screen, format)?.enable == true
        }
    }

    // --- logging --------------------------------------------------------------------------------

    fun showLog(tag: String, message: () -> Any?) {
        SdkLogger.logSdk(javaClass.simpleName) { "$tag: ${message()}" }
    }

    fun showLogD(tag: String, message: () -> Any?) {
        SdkLogger.logDebug(javaClass.simpleName) { "$tag: ${message()}" }
    }

    /**
     * Loads the backup format of the first-ad config [firstAd] (when it enables one), as [loadSplashAd]
     * does after a failed first load (ads3.LoadBackupFirstAdDelayed); [listener] hears the result.
     */
    suspend fun loadBackupFirstAd(firstAd: IKSdkFirstAdDto?, listener: com.google.ik_sdk.listener.AdLoadListener) {
        val backupFormat = firstAd?.backupAdFormat.orEmpty()
        if (firstAd?.backupAdEnable != true || backupFormat.isBlank()) {
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        val error = controllerOf(backupFormat).loadAdapters("first_ad", false)
        if (error == null) listener.onAdLoaded() else listener.onAdLoadFail(error)
    }

    /**
     * Asks [subscriber] for its data every [timeMs] until it gives some, for at most [nowMs] (the
     * first-ad paths wait for the stored config this way); null when the time ran out.
     */
    suspend fun <T : Any> getDataWithTimeout(nowMs: Long, timeMs: Long, subscriber: suspend () -> T?): T? =
        kotlinx.coroutines.withTimeoutOrNull(nowMs) {
            var data = subscriber()
            while (data == null) {
                kotlinx.coroutines.delay(timeMs)
                data = subscriber()
            }
            data
        }

    /** [getDataWithTimeout] for a list: an empty list counts as no data yet. */
    suspend fun getDataWithTimeoutList(nowMs: Long, timeMs: Long, subscriber: suspend () -> List<*>?): List<*>? =
        getDataWithTimeout(nowMs, timeMs) { subscriber()?.takeIf { it.isNotEmpty() } }

    /** The listener of the splash load that [loadSplashScreenAdCore] runs, until [loadSplashScreenAd] takes it. */
    private var splashScreenListener: AdLoadListener? = null

    /**
     * The splash load after the consent step (ads.SplashConsentLoader): the first-ad config read
     * (ads3.SplashScreenLoader), then [loadSplashScreenAd] for [listener].
     */
    suspend fun loadSplashScreenAdCore(listener: AdLoadListener?) {
        splashScreenListener = listener
        com.google.ik_sdk.ads3.SplashScreenLoader(kotlin.jvm.internal.Ref.ObjectRef(), this).load()
    }

    /** Loads the first ad ([loadSplashAd]) on the activity on screen for the listener [loadSplashScreenAdCore] took. */
    suspend fun loadSplashScreenAd() {
        val activity = com.google.ik_sdk.core.ActivityTracker.currentActivity
        val listener = splashScreenListener.also { splashScreenListener = null }
        loadSplashAd(activity?.applicationContext, listener, activity, activity)
    }

    /** Stores the consent state [information] gives (ads.CmpStatusSaver). */
    suspend fun saveCMPStatus(information: com.google.android.ump.ConsentInformation) =
        com.google.ik_sdk.ads.CmpStatusSaver(information)()

    /**
     * Whether the first ad may show now (ads.showSplashScreenAdCoroutine's polling pass): a ready ad
     * (isAdReady's [allowAdCache]) in the controller of the first-ad format ([firstAdsType]) or, with
     * [withBackup], of the first-ad config's enabled backup format. [waitLoading] (the pass sets it while
     * the format bids or still loads) counts a format whose load runs as not ready yet; [strict] counts
     * only the first format's ad of the network that the first-ad config names (adsNetwork).
     */
    suspend fun checkAvailableFirstAds(waitLoading: Boolean, withBackup: Boolean, allowAdCache: Boolean, strict: Boolean): Boolean {
        val firstAd = getAdConfigRepository()?.getFirstAd()
        val backup = firstAd?.backupAdFormat?.takeIf { withBackup && firstAd.backupAdEnable == true && it.isNotBlank() }
        return listOfNotNull(firstAdsType, backup).distinct().any { type ->
            val controller = controllerOf(type)
            if (waitLoading && controller.isAdLoading) return@any false
            val network = firstAd?.adsNetwork?.takeIf { strict && type == firstAdsType && it.isNotBlank() }
            val loaders = if (network != null) listOfNotNull(controller.loaderFor(network)) else controller.allLoaders()
            loaders.any { it.hasAd(8, allowAdCache) }
        }
    }

    // ─── the older splash flow (ads.SplashAdFlow) ───
    /** Reads the stored first-ad config ([prepare]) before the first ad's checks, as the inline banner's initSdk reads its config. */
    suspend fun initSdk() = prepare()

    /**
     * Whether the first-ad format or its enabled backup has an ad ready (the splash tick's first check,
     * cache not counted); with [checkLoading], whether one of them still loads.
     */
    suspend fun checkAvailableFirstAds(checkLoading: Boolean = false): Boolean {
        if (!checkLoading) return checkAvailableFirstAds(false, true, false, false)
        val firstAd = getAdConfigRepository()?.getFirstAd()
        val backup = firstAd?.backupAdFormat?.takeIf { firstAd.backupAdEnable == true && it.isNotBlank() }
        return listOfNotNull(firstAdsType, backup).distinct().any { controllerOf(it).isAdLoading }
    }
}

/** Java-style accessor that the show code calls. */
fun AdsManager.getLastShowTime(): Long = lastShowTime
