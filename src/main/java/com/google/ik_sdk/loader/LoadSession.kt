package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.tracking.AdEvents
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class LoadSession(
    val adNetworkName: String,
    val idAds: IKAdUnitDto,
    val callback: AdLoadCallback
) {
    val startTime = System.currentTimeMillis()
    val timeOutMillis = idAds.timeOut ?: 0L
    val completed = AtomicBoolean(false)
    var loaded = false
    var failed = false
    var responded = false
    var timeoutJob: CompletableJob? = null
    var timeoutScope: CoroutineScope? = null
    var timeoutCallback: AdLoadCallback? = null
    var launchBlock = false
    /** Set when the timeout reported the load as failed. */
    var isTimedOut = false

    init {
        // A timeout is armed only for 5000 ms or more; shorter or null timeouts leave the timeout
        // fields null.
        if (timeOutMillis >= 5000L) {
            timeoutJob = Job()
            timeoutScope = CoroutineScope(Dispatchers.Main + timeoutJob!!)
            timeoutCallback = callback
        }
    }

    fun onLoaded(ikSdkBaseAd: AdLoader, coroutineScope: CoroutineScope, ad: IKSdkBaseLoadedAd?, scriptName: String, adSizeDto: IKAdSizeDto?) {
        // Set before the guard, so late or duplicate responses still mark the session as
        // responded.
        responded = true
        // Only the first of onLoaded or onLoadFailed passes this guard.
        if (!completed.compareAndSet(false, true)) return
        if (loaded) return
        val adUnitId = idAds.adUnitId?.trim() ?: ""
        if (adSizeDto != null && ad != null) ad.adSizeDto = adSizeDto
        // Cleared so a later timeout has no callback to report to.
        timeoutCallback = null
        // When launchBlock is set, the ad goes to the cleanup lambda and the caller's callback is
        // not notified.
        if (launchBlock) {
            val cleanupLambda = AdCleanupLambda(ikSdkBaseAd, ad)
            coroutineScope.launch(SupervisorJob()) { cleanupLambda.run() }
        } else {
            callback.onLoaded(adNetworkName, ad)
            ikSdkBaseAd.trackAdShowLoaded(
                startTime,
                idAds.adPriority ?: 0,
                adUnitId,
                scriptName,
                ""
            )
        }
        loaded = true
        // Stops any pending timeout once the load has been delivered.
        timeoutJob?.cancel()
        timeoutScope?.cancel()
    }

    /** [onLoaded] under the name the networks' load callbacks use. */
    fun onLoadSucceeded(ikSdkBaseAd: AdLoader, coroutineScope: CoroutineScope, ad: IKSdkBaseLoadedAd?, scriptName: String?, adSizeDto: IKAdSizeDto?) =
        onLoaded(ikSdkBaseAd, coroutineScope, ad, scriptName.orEmpty(), adSizeDto)

    fun onTimeout(ikSdkBaseAd: AdLoader, scriptName: String) {
        // Does nothing unless a timeout was armed in init.
        val scope = timeoutScope ?: return
        scope.launch(Dispatchers.Main) {
            val timeoutLambda = AdTimeoutLambda(this@LoadSession, ikSdkBaseAd, scriptName)
            timeoutLambda(this)
        }
    }

    fun onLoadFailed(ikSdkBaseAd: AdLoader, error: IKAdError, scriptName: String?) {
        responded = true
        if (!completed.compareAndSet(false, true)) return
        if (failed) return
        val adUnitId = idAds.adUnitId?.trim() ?: ""
        // A timeout error leaves the timeout job and scope running; any other error cancels them.
        if (error != IKAdError(IKSdkErrorCode.LOADING_AD_TIMEOUT)) {
            timeoutJob?.cancel()
            timeoutScope?.cancel()
        }
        callback.onLoadFailed(adNetworkName, error)
        ikSdkBaseAd.trackAdLoad(
            startTime,
            idAds.adPriority ?: 0,
            adUnitId,
            scriptName.orEmpty(),
            error.message,
            error.code.toString()
        )
        failed = true
    }

    /** Arms the timeout once the request is sent, under the name the AdMob rewarded loader (ads5.AdMobLoader) calls. */
    fun onLoadFinished(ikSdkBaseAd: AdLoader, scriptName: String) = onTimeout(ikSdkBaseAd, scriptName)

    /** A session of the network named by its [AdNetwork] (applovin.MaxAppOpenAdapter). */
    constructor(adNetwork: com.dortalor.android.sdk.data.dto.AdNetwork, idAds: IKAdUnitDto, callback: AdLoadCallback) :
        this(adNetwork.value, idAds, callback)

    /**
     * [onLoaded] as a load listener that names no loader reports it (applovin.MaxAppOpenAdapter): the
     * callback hears the first result once; with no loader, the load is not tracked.
     */
    fun onLoaded(coroutineScope: CoroutineScope, ad: IKSdkBaseLoadedAd?, scriptName: String) {
        responded = true
        if (!completed.compareAndSet(false, true) || loaded) return
        timeoutCallback = null
        callback.onLoaded(adNetworkName, ad)
        loaded = true
        timeoutJob?.cancel()
        timeoutScope?.cancel()
    }

    /** [onLoadFailed] in the same form, with the network's [message]. */
    fun onLoadFailed(coroutineScope: CoroutineScope, scriptName: String, message: String?) {
        responded = true
        if (!completed.compareAndSet(false, true) || failed) return
        timeoutJob?.cancel()
        timeoutScope?.cancel()
        callback.onLoadFailed(adNetworkName, IKAdError(message = message.orEmpty()))
        failed = true
    }
}

/** Tracks a unit's load that succeeded: the time it took, its priority, unit and script. */
internal fun AdLoader.trackAdShowLoaded(startTime: Long, priority: Int, adUnitId: String, scriptName: String, adUUID: String) =
    AdEvents.trackAdLoad(startTime, priority, adType, adUnitId, adNetworkName, "loaded", adUUID, "script_name" to scriptName)

/** Tracks a unit's load that failed, with the error's message and code. */
internal fun AdLoader.trackAdLoad(startTime: Long, priority: Int, adUnitId: String, scriptName: String, message: String, code: String) =
    AdEvents.trackAdLoad(
        startTime, priority, adType, adUnitId, adNetworkName, "load_fail", "",
        "script_name" to scriptName, "message" to message, "error_code" to code
    )
