/*
 * Turns the show callbacks of one interstitial show into log lines, "inter" tracking events and
 * calls on the caller's AdShowListener. onAdShowed, onAdFailedWithCode and onAdFailed also set
 * InterstitialAdLauncher's showing flag and cancel the job in jobRef. They read jobRef.element
 * when the callback fires, so a job stored after construction is the one cancelled. On failure,
 * the error goes straight to the listener, or, when customShow is set,
 * InterstitialAdLauncher.showCustom is started. The extra methods under other names forward to the
 * same handlers.
 */
package com.google.ik_sdk.interstitial

import android.app.Activity
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener
import com.google.ik_sdk.loader.AdSourceProvider
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import config.RemoteConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Show callback for a custom interstitial: logs, tracks events and forwards to the listener */
class InterAdCallback(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val listener: AdShowListener,
    private val preload: Boolean,
    private val customShow: Boolean,
    private val activity: Activity,
) : AdEventListener2() {
    /**
     * Tracks a "clicked" event only and leaves the showing flag, the job and the listener
     * untouched.
     */
    override fun onAdReady(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        // Blank values become empty strings, so a screen of "  " is tracked as ""; every handler
        // repeats this step.
        val safeNetwork = adNetworkName.takeIf { it.isNotBlank() } ?: ""
        val safeScreen = screen.takeIf { it.isNotBlank() } ?: ""
        val safeScript = scriptName.takeIf { it.isNotBlank() } ?: ""
        AdEvents.trackAdShow(
            "inter",
            "clicked",
            safeScreen,
            "ad_network" to safeNetwork,
            "script_name" to safeScript,
            "ad_custom_id" to adUUID,
            "recall_ad" to "no"
        )
    }

    /**
     * Tracks the "closed" event before calling listener.onAdDismiss, so the event is recorded
     * before control returns to the caller.
     */
    override fun onAdShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        InterstitialAdLauncher.log("showAds", LogAdDismissed(screen))
        InterstitialAdLauncher.setShowingAd(false)
        AdSourceProvider.cancelJob(jobRef.element)
        val safeNetwork = adNetworkName.takeIf { it.isNotBlank() } ?: ""
        val safeScreen = screen.takeIf { it.isNotBlank() } ?: ""
        val safeScript = scriptName.takeIf { it.isNotBlank() } ?: ""
        AdEvents.trackAdShow(
            "inter",
            "closed",
            safeScreen,
            "ad_network" to safeNetwork,
            "script_name" to safeScript,
            "ad_custom_id" to adUUID,
            "recall_ad" to "no"
        )
        listener.onAdDismiss()
    }

    /**
     * Like onAdReady, only logs and tracks, here an "impression" event.
     */
    override fun onAdClosed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        InterstitialAdLauncher.log("showAds", LogAdImpression(screen))
        val safeNetwork = adNetworkName.takeIf { it.isNotBlank() } ?: ""
        val safeScreen = screen.takeIf { it.isNotBlank() } ?: ""
        val safeScript = scriptName.takeIf { it.isNotBlank() } ?: ""
        AdEvents.trackAdShow(
            "inter",
            "impression",
            safeScreen,
            "ad_network" to safeNetwork,
            "script_name" to safeScript,
            "ad_custom_id" to adUUID,
            "recall_ad" to "no"
        )
    }

    /**
     * Marks an ad as showing and passes the status code on to listener.onAdProgress.
     */
    override fun onAdFailedWithCode(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        status: Int,
        adUUID: String
    ) {
        InterstitialAdLauncher.log("showAds", LogAdShowed(screen))
        InterstitialAdLauncher.setShowingAd(true)
        AdSourceProvider.cancelJob(jobRef.element)
        listener.onAdProgress(status)
        val safeNetwork = adNetworkName.takeIf { it.isNotBlank() } ?: ""
        val safeScreen = screen.takeIf { it.isNotBlank() } ?: ""
        val safeScript = scriptName.takeIf { it.isNotBlank() } ?: ""
        AdEvents.trackAdShow(
            "inter",
            "showed",
            safeScreen,
            "ad_network" to safeNetwork,
            "script_name" to safeScript,
            "ad_custom_id" to adUUID,
            "recall_ad" to "no"
        )
        // Preload needs both the remote flag and this show's preload argument, and
        // EmptyPreloadListener discards the load result.
        if (RemoteConfig.enablePreloadInterAd && preload) {
            InterstitialAdLauncher.loadAd(screen, EmptyPreloadListener())
        }
    }

    override fun onAdFailed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError
    ) {
        // The flag is cleared and the job cancelled before either branch, so both paths leave the
        // launcher not showing.
        InterstitialAdLauncher.setShowingAd(false)
        InterstitialAdLauncher.log("showAds", LogAdShowFailed(screen, error))
        AdSourceProvider.cancelJob(jobRef.element)
        // Without customShow the error goes to the caller and the method returns here, so the
        // preload below is skipped.
        if (!customShow) {
            listener.onAdShowFail(error)
            return
        }
        // Fall back to the custom interstitial on the main thread
        InterstitialAdLauncher.log("showAds", LogShowCustomStart(screen))
        // The SupervisorJob in the context becomes the coroutine's parent in place of the scope's
        // own job, and the original error and listener are passed on.
        InterstitialAdLauncher.scope.launch(SupervisorJob() + Dispatchers.Main) {
            InterstitialAdLauncher.showCustom(activity, screen, error, listener)
        }
        // Runs right after launch, without waiting for showCustom to finish.
        if (RemoteConfig.enablePreloadInterAd && preload) {
            InterstitialAdLauncher.loadAd(screen, EmptyAdLoadListener())
        }
    }

    /** A show that found no network (the older show, ShowAdsCoroutine): [onAdFailed]. */
    fun onError(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) =
        onAdFailed(adNetworkName, screen, scriptName, error)

    // ─── the names of the MAX interstitial's show (applovin.HideAdAction, ShowFailureCallback, ShowAdCoroutine) ───
    fun onAdDismissed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        onAdShowed(adNetworkName, screen, scriptName, adUUID)

    /**
     * Takes the same path as onAdFailed, including the custom fallback and the preload.
     */
    fun onAdShowFail(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) =
        onAdFailed(adNetworkName, screen, scriptName, error)

    /** A show that found no ad to show (banner3.ShowBestAdTask), reported as [onAdFailed]. */
    fun reportFailure(adNetwork: com.dortalor.android.sdk.data.dto.AdNetwork, adUnitId: String, adType: String, adError: IKAdError) =
        onAdFailed(adNetwork.value, adUnitId, adType, adError)
}
