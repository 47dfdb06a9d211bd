package com.google.ik_sdk.ads3

import android.content.Context
import app.ads.RemoteConfigCallback
import com.dortalor.android.firebase_sdk.IKFirebaseRemote
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.core.ExcludedKeys
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.storage.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The SDK's remote-config state: the Firebase Remote Config instance, the values synced from it
 * (the SDK's own ad keys left out, see ExcludedKeys), the app's remote-config listener, the time of
 * the last config load and the log helpers of the config loaders. The pieces of ads3 reach the same
 * things under several names (registry, remoteConfig, firebaseConfig(), remoteMap, cachedMap, ...).
 */
object RemoteConfigHolder {
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    @JvmName("holderScope")
    fun getScope(): CoroutineScope = scope

    /** Firebase Remote Config, resolved on first use (after the Firebase app is initialised). */
    val registry: Lazy<FirebaseRemoteConfig?> = lazy { runCatching { RemoteConfigGetter() }.getOrNull() }
    val remoteConfigLazy: Lazy<FirebaseRemoteConfig?> get() = registry
    fun getRegisteredEngine(): Lazy<FirebaseRemoteConfig?> = registry

    val remoteConfig: FirebaseRemoteConfig?
        @JvmName("remoteConfigInstance") get() = registry.value
    val firebaseRemoteConfig: FirebaseRemoteConfig?
        @JvmName("firebaseRemoteConfigInstance") get() = registry.value
    val config: FirebaseRemoteConfig? get() = registry.value
    fun getRemoteConfig(): FirebaseRemoteConfig? = registry.value
    fun getFirebaseRemoteConfig(): FirebaseRemoteConfig? = registry.value
    fun firebaseConfig(): FirebaseRemoteConfig? = registry.value
    fun getRemoteConfigFb(): FirebaseRemoteConfig? = registry.value

    /** The synced values handed to the app. */
    val remoteConfigValues = HashMap<String, IKRemoteConfigValue>()
    val remoteMap: HashMap<String, IKRemoteConfigValue> get() = remoteConfigValues
    val cachedMap: HashMap<String, IKRemoteConfigValue> get() = remoteConfigValues
    val configValues: HashMap<String, IKRemoteConfigValue> get() = remoteConfigValues
    val lastResult: HashMap<String, IKRemoteConfigValue> get() = currentValues()
    val fetchResult: HashMap<String, IKRemoteConfigValue> get() = currentValues()
    fun getRegisteredInputs(): HashMap<String, IKRemoteConfigValue> = remoteConfigValues

    /** Values stored by an earlier run; they fill in only what no sync has set. */
    var remoteData: HashMap<String, IKRemoteConfigValue>
        get() = remoteConfigValues
        set(value) {
            synchronized(remoteConfigValues) { value.forEach { (k, v) -> remoteConfigValues.putIfAbsent(k, v) } }
        }

    /**
     * The values synced so far; before the first sync, the active Firebase values (less the SDK's
     * own keys), as remoteConfigMap builds them.
     */
    fun currentValues(): HashMap<String, IKRemoteConfigValue> {
        if (remoteConfigValues.isNotEmpty()) return remoteConfigValues
        val values = HashMap<String, IKRemoteConfigValue>()
        runCatching {
            registry.value?.all?.forEach { (key, value) ->
                if (key !in ExcludedKeys.keys) values[key] = IKRemoteConfigValue(value)
            }
        }
        return values
    }

    /** Reads the values that the last sync saved (pref remote_config_data), as a start before the fetch. */
    fun loadStoredValues(@Suppress("UNUSED_PARAMETER") context: Context?) {
        runCatching {
            val json = Prefs.getString("remote_config_data", "")
            if (json.isNotBlank()) {
                remoteData = Gson().fromJson(json, object : TypeToken<HashMap<String, IKRemoteConfigValue>>() {}.type)
            }
        }
    }

    fun dataHasCache(): Boolean = Prefs.getString("remote_config_data", "").isNotBlank()

    /** The app's listener (IKSdkController.setOnRemoteConfigDataListener). */
    @Volatile
    var remoteConfigListener: RemoteConfigCallback? = null
    var listener: RemoteConfigCallback?
        get() = remoteConfigListener
        set(value) {
            remoteConfigListener = value
        }
    val isListening: Boolean get() = remoteConfigListener != null

    /** The app's listener, or one that ignores the result. */
    fun listenerOrNone(): RemoteConfigCallback = remoteConfigListener ?: object : RemoteConfigCallback {
        override fun onSuccess(params: HashMap<String, IKRemoteConfigValue>) {}
        override fun onFail(error: com.dortalor.android.sdk.data.dto.pub.IKError?) {}
    }

    /** When the SDK's config was last loaded from the remote config (ms since epoch). */
    @Volatile
    var lastFetchTime: Long = 0L
        @JvmName("updateLastFetchTime") set

    fun lastFetchTime(): Long = lastFetchTime
    fun setLastFetchTime(time: Long) {
        lastFetchTime = time
    }

    @Volatile
    var fetchCompleted: Boolean = false
    fun fetchConfigState(): Boolean = fetchCompleted

    /** Set while the stored cache of the ad config is still valid (cache_config). */
    @Volatile
    var isCacheValid: Boolean = false

    /**
     * Fetches and activates the remote config; on success ads3's RemoteConfigCallback syncs the
     * values, tells the app's listener and reloads the SDK's config. A given [callback] becomes the
     * app's listener.
     */
    private val fetchCallback by lazy { com.google.ik_sdk.ads3.RemoteConfigCallback() }

    fun fetchRemoteConfig(callback: RemoteConfigCallback?) {
        if (callback != null) remoteConfigListener = callback
        IKFirebaseRemote.addCompleteListener(fetchCallback)
        scope.launchWithSupervisorJob { RemoteDataFetcher()() }
    }

    // Log helpers of the config pieces, one per name they use.
    fun log(tag: String, message: () -> Any?) = SdkLogger.logDebug("IKRemoteDataManager") { "$tag: ${message()}" }
    fun showLog(tag: String, message: () -> Any?) = log(tag, message)
    fun showLogD(tag: String, message: () -> Any?) = log(tag, message)
    fun logD(tag: String, message: () -> Any?) = log(tag, message)
    fun logEvent(tag: String, message: () -> Any?) = log(tag, message)
    fun reportStatus(tag: String, message: () -> Any?) = log(tag, message)
    fun register(tag: String, message: () -> Any?) = log(tag, message)
    fun registerSdk(tag: String, message: () -> Any?) = log(tag, message)
    fun registerConfig(tag: String, message: () -> Any?) = log(tag, message)
    fun addOrUpdateRemoteConfig(tag: String, message: () -> Any?) = log(tag, message)
    fun fetchDefault(tag: String, message: () -> Any?) = log(tag, message)
    fun trace(tag: String, message: () -> Any?) = log(tag, message)
    fun traceDefault(tag: String, message: () -> Any?) = log(tag, message)

    // ─── the older config load (RemoteConfigLoader) ───
    /** The app's listener, as the older load tells it of the result. */
    val callback: RemoteConfigCallback? get() = remoteConfigListener

    /** Sets up Firebase and its remote config for [context]. */
    fun initialize(context: Context) = IKFirebaseRemote.initFirebase(context)

    /** Fetches and activates the remote config: whether new values were activated. */
    suspend fun fetchRemote(): Boolean {
        val config = registry.value ?: return false
        return suspendCancellableCoroutine { cont ->
            config.fetchAndActivate().addOnCompleteListener { cont.resume(it.isSuccessful && it.result == true) }
        }
    }

    /** Fills in the values that no sync has set from the XML defaults (LoadDefaultConfigTask), as defaults. */
    suspend fun loadDefaults() {
        val defaults = LoadDefaultConfigTask(IKSdkApplication.context() ?: return).run() ?: return
        remoteData = HashMap<String, IKRemoteConfigValue>().apply {
            defaults.keys().forEach { put(it, IKRemoteConfigValue(defaults.optString(it), FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT)) }
        }
    }

    // ─── the end of the first (splash) ad (ads.AdShowErrorHandler, ads.SplashAdFailHandler) ───
    /**
     * Returns the config-load throttle to its start state as the first ad ends, beside the fresh
     * interstitial show records (dao.InterstitialFrequencyGate): the start-up load's stamp no longer
     * holds back the next load of the SDK's config (ConfigFetchLambda's 30 s, CacheConfigLoader's 60 s).
     */
    fun reset() {
        fetchCompleted = false
        lastFetchTime = 0L
    }

    /** The first ad was shown: its phase ends as on a failure ([reset]). */
    fun onAdShowed() = reset()
}

/** The app's listener told of a load without the values in hand (RemoteConfigLoader): it gets the current ones. */
fun RemoteConfigCallback.onSuccess() = onSuccess(RemoteConfigHolder.currentValues())
