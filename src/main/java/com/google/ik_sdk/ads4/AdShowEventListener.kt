/*
 * Reports the lifecycle callbacks of a shown ad to tracking, to the ChineseDeviceHandler state and
 * logs, and to the caller's AdShowListener. Each override that tracks builds the same four pairs
 * (network, script, custom id, recall_ad "no") and calls AdEvents.trackAdShow with "open" and an
 * action string that differs per callback. The dismiss path and both failure paths also cancel the
 * job held in jobRef and set the handler's showing flag. The failure paths then give the screen a
 * load listener that ignores results. The public functions at the end are aliases that forward to
 * onAdFailed or onAdShowed.
 */
package com.google.ik_sdk.ads4

import android.app.Activity
import com.google.ik_sdk.billing.ArgumentChecks
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.listener.AdShowListener
import com.google.ik_sdk.loader.AdController
import com.google.ik_sdk.tracking.AdEvents
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * jobRef is read when each callback runs, not at construction, so the Job it holds when an event
 * arrives is the one that gets cancelled.
 */
class AdShowEventListener(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val callback: AdShowListener,
    private val activity: Activity,
) : AdEventListener2() {
    override fun onAdReady(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        // The network name is kept only when ArgumentChecks.isBlankAfterCheck returns false for
        // these arguments, otherwise an empty string is tracked. Blank screen and script names are
        // likewise tracked as empty, so a screen of "  " becomes "".
        val networkValue = adNetworkName.takeIf { !ArgumentChecks.isBlankAfterCheck(scriptName, "scriptName", adUUID, "adUUID", adNetworkName) } ?: ""
        val screenValue = screen.takeIf { it.isNotBlank() } ?: ""
        val scriptValue = scriptName.takeIf { it.isNotBlank() } ?: ""
        val networkPair = kotlin.Pair("ad_network", networkValue)
        val scriptPair = kotlin.Pair("script_name", scriptValue)
        val customIdPair = kotlin.Pair("ad_custom_id", adUUID)
        val recallPair = kotlin.Pair("recall_ad", "no")
        // This callback is tracked under the action "clicked".
        AdEvents.trackAdShow(
            "open", "clicked",
            screenValue, networkPair, scriptPair, customIdPair, recallPair
        )
    }

    override fun onAdShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        // The showing flag is cleared and the job cancelled before the caller is told, so by the
        // time onAdDismiss runs the handler no longer counts an ad as showing.
        ChineseDeviceHandler.setShowing(false)
        AdController.cancelJob(jobRef.element)
        val networkValue = adNetworkName.takeIf { !ArgumentChecks.isBlankAfterCheck(scriptName, "scriptName", adUUID, "adUUID", adNetworkName) } ?: ""
        val screenValue = screen.takeIf { it.isNotBlank() } ?: ""
        val scriptValue = scriptName.takeIf { it.isNotBlank() } ?: ""
        val networkPair = kotlin.Pair("ad_network", networkValue)
        val scriptPair = kotlin.Pair("script_name", scriptValue)
        val customIdPair = kotlin.Pair("ad_custom_id", adUUID)
        val recallPair = kotlin.Pair("recall_ad", "no")
        // This callback is tracked as "closed".
        AdEvents.trackAdShow(
            "open", "closed",
            screenValue, networkPair, scriptPair, customIdPair, recallPair
        )
        // The caller is notified only after tracking, and AdDismissedLog receives the raw screen
        // rather than screenValue.
        callback.onAdDismiss()
        ChineseDeviceHandler.logShowEvent("showAds", AdDismissedLog(screen))
    }

    override fun onAdClosed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        val networkValue = adNetworkName.takeIf { !ArgumentChecks.isBlankAfterCheck(scriptName, "scriptName", adUUID, "adUUID", adNetworkName) } ?: ""
        val screenValue = screen.takeIf { it.isNotBlank() } ?: ""
        val scriptValue = scriptName.takeIf { it.isNotBlank() } ?: ""
        val networkPair = kotlin.Pair("ad_network", networkValue)
        val scriptPair = kotlin.Pair("script_name", scriptValue)
        val customIdPair = kotlin.Pair("ad_custom_id", adUUID)
        val recallPair = kotlin.Pair("recall_ad", "no")
        // This callback is tracked as "impression". No job is cancelled and no caller callback is
        // made on this path.
        AdEvents.trackAdShow(
            "open", "impression",
            screenValue, networkPair, scriptPair, customIdPair, recallPair
        )

        ChineseDeviceHandler.logShowEvent("showAds") {
            "$screen, onAdImpression"
        }
    }

    override fun onAdFailedWithCode(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        errorCode: Int,
        adUUID: String
    ) {
        val handler = ChineseDeviceHandler
        // Unlike the other paths, this one sets the showing flag to true.
        handler.setShowing(true)
        ChineseDeviceHandler.logShowEvent("showAds") {
            "$screen, onAdShowed"
        }
        AdController.cancelJob(jobRef.element)
        // The integer code is handed to the caller through onAdProgress, not as an error.
        callback.onAdProgress(errorCode)
        val networkValue = adNetworkName.takeIf { !ArgumentChecks.isBlankAfterCheck(scriptName, "scriptName", adUUID, "adUUID", adNetworkName) } ?: ""
        val screenValue = screen.takeIf { it.isNotBlank() } ?: ""
        val scriptValue = scriptName.takeIf { it.isNotBlank() } ?: ""
        val networkPair = kotlin.Pair("ad_network", networkValue)
        val scriptPair = kotlin.Pair("script_name", scriptValue)
        val customIdPair = kotlin.Pair("ad_custom_id", adUUID)
        val recallPair = kotlin.Pair("recall_ad", "no")
        AdEvents.trackAdShow(
            "open", "showed",
            screenValue, networkPair, scriptPair, customIdPair, recallPair
        )
        // Replaces the screen's load listener with one whose callbacks do nothing, so later load
        // results for this screen go nowhere from here.
        handler.setListener(screen, object : AdLoadListener {
            override fun onAdLoaded() {}
            override fun onAdLoadFail(error: IKAdError) {}
        })
    }

    override fun onAdFailed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError
    ) {
        val handler = ChineseDeviceHandler
        handler.setShowing(false)
        ChineseDeviceHandler.logShowEvent("showAds") {
            "$screen, onAdShowFailed $error"
        }
        // The pending job is cancelled before the fallback is launched below.
        AdController.cancelJob(jobRef.element)
        val networkValue = adNetworkName.takeIf { it.isNotBlank() } ?: ""
        val screenValue = screen.takeIf { it.isNotBlank() } ?: ""
        val scriptValue = scriptName.takeIf { it.isNotBlank() } ?: ""

        // The failure fallback runs on the main dispatcher in the handler's scope, with the
        // activity given at construction. This function returns without waiting for it.
        handler.scope.launchWithSupervisorJob(Dispatchers.Main) {
            ChineseDeviceHandler.handleShowFail(activity, error, callback)
        }
        ChineseDeviceHandler.logShowEvent("showAds") {
            "$screen, onAdShowFailed start showCustom"
        }
        handler.setListener(screen, object : AdLoadListener {
            override fun onAdLoaded() {}
            override fun onAdLoadFail(error: IKAdError) {}
        })
    }

    /** A failed show under the name the app-open show (ads5.AppOpenShowCoroutine) reports it. */
    fun reportShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) =
        onAdFailed(adNetworkName, screen, scriptName, error)

    // ─── the names of the MAX open ad's show (applovin.MaxAppOpenAdapter and its fragments) ───
    /** A failed show that names no network, screen or script. */
    fun onAdShowFail(error: IKAdError) = onAdFailed("", "", "", error)

    /**
     * Same as reportShowFailed, under another name.
     */
    fun reportShowFail(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) =
        onAdFailed(adNetworkName, screen, scriptName, error)

    /**
     * Takes the network as an AdNetwork and tracks its value string.
     */
    fun reportShowFail(adNetwork: com.dortalor.android.sdk.data.dto.AdNetwork, screen: String, scriptName: String, error: IKAdError) =
        onAdFailed(adNetwork.value, screen, scriptName, error)

    /** The end of a shown ad (applovin.AppOpenDestroyAction): reported as [onAdShowed], the trackers' close. */
    fun track(adUnitId: String, adKey: String, networkName: String, adUnit: String) =
        onAdShowed(adUnitId, adKey, networkName, adUnit)
}
