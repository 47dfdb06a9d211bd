/*
 * A process-wide singleton of mutable settings: three registries with add-if-absent, remove and
 * clear; nullable callback slots with setters; public @JvmField flags and time-outs that Java
 * callers can assign directly; and a connectivity watcher. reloadNetworkState refreshes
 * isNetworkAvailable on every call but registers the system callback only once, and that callback
 * then keeps the flag current and forwards each change to the registered networkCallbacks. No
 * method here reads the flags or time-outs; they hold whatever a caller last assigned.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.ads.AdShowListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app-facing lifecycle settings of the SDK: which activities may show the resume ad, the
 * app-open callback, the activity and network callbacks the app adds, and the show time-outs.
 * (Also imported as config.RemoteConfig and common.RemoteConfig.)
 */
object SdkLifecycleManager {
    /**
     * The lists are CopyOnWriteArrayList, so forEach in the network callback walks a snapshot, and
     * a callback added or removed on another thread meanwhile causes no
     * ConcurrentModificationException.
     */
    val activityEnableShowResumeAd = CopyOnWriteArrayList<Class<*>>()
    val activityLifecycleCallbacks = CopyOnWriteArrayList<Application.ActivityLifecycleCallbacks>()
    val networkCallbacks = CopyOnWriteArrayList<ConnectivityManager.NetworkCallback>()
    private var appOpenAdsCallback: AdShowListener? = null
    /**
     * Readable anywhere but changed only by setApplicationLifecycleCallback and
     * clearApplicationLifecycleCallback; typed Any?, so it holds whatever object a caller passes.
     */
    var applicationLifecycleCallback: Any? = null
        private set
    var onAttributionChangedListener: Any? = null
        private set

    @JvmField var enableShowResumeAds = false
    @JvmField var enableShowLoadingResumeAds = false
    @JvmField var mEnableTimeOutShowOpenAd = true
    @JvmField var mTimeOutShowOpenAd = 25_000L
    @JvmField var mEnableTimeOutShowInterstitialAd = true
    @JvmField var mTimeOutShowInterstitialAd = 30_000L
    @JvmField var enablePreloadInterAd = true
    @JvmField var enablePreloadReward = true
    /**
     * Starts true, so until reloadNetworkState runs the network counts as available.
     */
    @JvmField var isNetworkAvailable = true
    /**
     * Set to true only after registerDefaultNetworkCallback returns; if registration throws, it
     * stays false and the next reloadNetworkState tries again.
     */
    private var networkWatched = false

    fun addActivityEnableShowResumeAd(vararg activity: Class<*>) {
        // Each element is checked after the previous one is added, so duplicates within one call
        // collapse: adding A, A, B to an empty list gives [A, B].
        activity.forEach { if (!activityEnableShowResumeAd.contains(it)) activityEnableShowResumeAd.add(it) }
    }

    fun removeActivityEnableShowResumeAd(vararg activity: Class<*>) {
        // Classes that are not in the list are ignored.
        activityEnableShowResumeAd.removeAll(activity.toSet())
    }

    fun clearActivityEnableShowResumeAd() = activityEnableShowResumeAd.clear()

    fun addActivityLifecycleCallbacks(callbacks: Application.ActivityLifecycleCallbacks) {
        if (!activityLifecycleCallbacks.contains(callbacks)) activityLifecycleCallbacks.add(callbacks)
    }

    fun removeActivityLifecycleCallbacks(callbacks: Application.ActivityLifecycleCallbacks) {
        activityLifecycleCallbacks.remove(callbacks)
    }

    fun clearActivityLifecycleCallbacks() = activityLifecycleCallbacks.clear()

    fun addOnNetworkConnectivityCallback(callback: ConnectivityManager.NetworkCallback) {
        if (!networkCallbacks.contains(callback)) networkCallbacks.add(callback)
    }

    fun removeOnNetworkConnectivityCallback(callback: ConnectivityManager.NetworkCallback) {
        networkCallbacks.remove(callback)
    }

    fun clearOnNetworkConnectivityCallback() = networkCallbacks.clear()

    fun setAppOpenAdsCallback(callback: AdShowListener?) {
        appOpenAdsCallback = callback
    }

    fun getAppOpenAdsCallback(): AdShowListener? = appOpenAdsCallback

    fun removeAppOpenAdsCallback() {
        appOpenAdsCallback = null
    }

    fun setApplicationLifecycleCallback(callback: Any?) {
        applicationLifecycleCallback = callback
    }

    fun clearApplicationLifecycleCallback() {
        applicationLifecycleCallback = null
    }

    fun setOnAttributionChangedListener(value: Any?) {
        onAttributionChangedListener = value
    }

    fun setEnableShowResumeAds(enable: Boolean) {
        enableShowResumeAds = enable
    }

    fun setEnableShowLoadingResumeAds(enable: Boolean) {
        enableShowLoadingResumeAds = enable
    }

    /** Runs callback once activity is on screen and not finishing; null activity runs it at once. */
    fun pxc(activity: Activity?, callback: () -> Unit) {
        // The finishing check runs inside the block that runOnUiThread runs, so an activity that
        // begins finishing before the block runs gets no callback at all.
        if (activity == null) callback() else activity.runOnUiThread { if (!activity.isFinishing) callback() }
    }

    /**
     * Reads the current connectivity and, the first time, watches it: every change updates
     * isNetworkAvailable and goes on to the app's network callbacks.
     */
    fun reloadNetworkState(context: Context) {
        // A null or non-ConnectivityManager service returns at once, changing neither the flag nor
        // the watcher.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        // No active network or missing capabilities give false; an exception from the query gives
        // true through getOrDefault.
        isNetworkAvailable = runCatching {
            manager.getNetworkCapabilities(manager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }.getOrDefault(true)
        // After a successful registration, later calls only refresh the flag above.
        if (networkWatched) return
        networkWatched = runCatching {
            manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    isNetworkAvailable = true
                    // The flag is set before forwarding, so the app's callbacks already see the
                    // new value.
                    networkCallbacks.forEach { it.onAvailable(network) }
                }

                override fun onLost(network: Network) {
                    isNetworkAvailable = false
                    networkCallbacks.forEach { it.onLost(network) }
                }
            })
            true
        }.getOrDefault(false)
    }
}
