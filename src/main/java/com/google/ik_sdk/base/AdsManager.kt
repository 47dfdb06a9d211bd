package com.google.ik_sdk.base

import android.app.Activity
import android.app.Application
import android.content.Context
import app.ads.AdLoadListener
import app.ads.AdShowListener
import app.ads.RemoteConfigCallback
import app.ads.RemoteConfigFetchListener
import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.google.ik_sdk.ads.DataCallbackAdapter
import com.google.ik_sdk.ads3.RemoteConfigCompleteListener2
import com.google.ik_sdk.ads3.RemoteConfigHolder
import com.google.ik_sdk.ads3.RemoteDataFetcher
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
 * repository, the show timing and the log helpers. The ad entry points that the ad controllers
 * serve are declared here and implemented with those controllers.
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

    /** The first-ad settings of the stored first-ad config (read by [prepare]). */
    @Volatile
    var disableFirstAd: Boolean = false

    @Volatile
    var firstAdsType: String = ""

    var disableDataLocal: Boolean = false

    var mEnableRewarded: Boolean = false

    /** Completed when the splash (first) ad load has finished, loaded or not. */
    val loadCompletionSignal = CompletableDeferred<Unit>()

    abstract fun getFromMetaFlow(): Boolean

    abstract suspend fun isAnOtherAdsShowing(): Boolean

    abstract fun setUserProperty(key: String, value: String)

    /** Starts the ads network SDK once consent allows ads. */
    abstract suspend fun initMobileAdsSdk()

    /** Loads the first (splash) ad and completes [loadCompletionSignal]. */
    abstract suspend fun loadSplashAd(context: Context?, listener: AdLoadListener?, activity: Activity?, caller: Activity?)

    abstract fun showAppOpenAdInternal(activity: Activity?, screen: String, callback: AdShowListener?)

    // --- start-up -------------------------------------------------------------------------------

    /** Called from the Application's onCreate: fetches the remote config. */
    fun initConfig(@Suppress("UNUSED_PARAMETER") application: Application) {
        addContainAdActivity()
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
}

/** Java-style accessor that the show code calls. */
fun AdsManager.getLastShowTime(): Long = lastShowTime
