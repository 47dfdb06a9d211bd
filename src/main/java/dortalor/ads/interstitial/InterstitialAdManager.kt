/*
 * Tracks listeners for interstitial load and show requests, each stored under a fresh random UUID
 * so concurrent requests keep separate entries. Loading gives InterstitialManager.load a
 * LoadAdResultDispatcher built from this manager and that key. Showing hands the stored listener
 * to IKSdkController.showInterstitialAdCore. Once a Lifecycle is attached, its ON_DESTROY calls
 * destroy, which empties both maps and drops the held timed callback.
 */
package dortalor.ads.interstitial

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.coroutineScope
import app.ads.AdLoadListener
import app.ads.AdsListener
import app.ads.TimedAdCallback
import com.google.ik_sdk.interstitial.InterstitialManager
import com.google.ik_sdk.interstitial.LoadAdResultDispatcher
import com.dortalor.android.sdk.IKSdkController
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class InterstitialAdManager {

    /**
     * Internal so that code given this manager and a key, as LoadAdResultDispatcher is, can reach
     * the load listener; entries leave only through destroy.
     */
    internal val loadAdListener = mutableMapOf<String, AdLoadListener?>()
    private val showAdListeners = mutableMapOf<String, AdsListener?>()
    internal var scope:LifecycleCoroutineScope?=null
    private var showCallback: TimedAdCallback?=null

    constructor(life: Lifecycle) {
        attachLifecycle(life)
    }

    /**
     * Without a Lifecycle, destroy runs only if attachLifecycle is used later or destroy is called
     * directly.
     */
    constructor()

    fun attachLifecycle(life: Lifecycle){
        scope = life.coroutineScope
        // The observer is added from a coroutine on the main dispatcher, as addObserver requires,
        // so registration happens after this call returns.
        life.coroutineScope.launch(SupervisorJob() + Dispatchers.Main) {
            life.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        destroy()
                    }
                    else -> {}
                }
            })
        }
    }

    fun destroy() {
        loadAdListener.clear()
        showAdListeners.clear()
        showCallback = null
    }
    fun loadAd(screenAd: String, listener: AdLoadListener?) {
        val loadAdUUID = UUID.randomUUID().toString()
        loadAdListener[loadAdUUID] = listener
        InterstitialManager.load(screenAd, LoadAdResultDispatcher(this, loadAdUUID))
    }
    fun showAd(
        activity: Activity?, screen: String, listener: AdsListener?
    ) {
        val showAdUUID = UUID.randomUUID().toString()
        showAdListeners[showAdUUID] = listener
        // The weak reference is read back at once, so the activity is passed on unchanged, null
        // included.
        val ref = WeakReference(activity)
        IKSdkController.showInterstitialAdCore(
            ref.get(),
            screen,
            this.showAdListeners[showAdUUID],
            isShowOpenReturn = true
        )
    }
    /**
     * Same as showAd, but with the fixed screen "back_app" and isShowOpenReturn false.
     */
    fun showAdBackApp(
        activity: Activity?, listener: AdsListener?
    ) {
        val showAdUUID = UUID.randomUUID().toString()
        showAdListeners[showAdUUID] = listener
        val ref = WeakReference(activity)
        IKSdkController.showInterstitialAdCore(
            ref.get(),
            "back_app",
            this.showAdListeners[showAdUUID],
            isShowOpenReturn = false
        )
    }
    /**
     * A call with only three arguments resolves to the first showAd, since Kotlin prefers the
     * overload needing no default values; only this one sets showCallback.
     */
    fun showAd(
        activity: Activity?, screen: String, listener: AdsListener?,callback: TimedAdCallback? = null
    ) {
        val showAdUUID = UUID.randomUUID().toString()
        showAdListeners[showAdUUID] = listener
        // Only the latest callback is kept: a later call replaces it, and passing null clears it.
        this.showCallback = callback
        val ref = WeakReference(activity)
        IKSdkController.showInterstitialAdCore(
            ref.get(),
            screen,
            this.showAdListeners[showAdUUID],
            isShowOpenReturn = true,
            callback = this.showCallback
        )
    }
    fun showAdBackApp(
        activity: Activity?, listener: AdsListener?,callback:TimedAdCallback?=null
    ) {
        val showAdUUID = UUID.randomUUID().toString()
        showAdListeners[showAdUUID] = listener
        val ref = WeakReference(activity)
        this.showCallback = callback
        IKSdkController.showInterstitialAdCore(
            ref.get(),
            "back_app",
            this.showAdListeners[showAdUUID],
            isShowOpenReturn = false,
            callback = this.showCallback
        )
    }

}
