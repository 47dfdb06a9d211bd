/*
 * Turns ad-event callbacks for one reward show into AdEvents tracking, RewardAdLoader log entries
 * and ready-flag changes, and RewardListener calls. Before tracking, each tracking callback blanks
 * the network when ArgumentChecks.applyArgChecks returns true and maps blank screen or script
 * names to empty strings. Callbacks that end a show cancel the job held in jobRef. Two of them
 * start a new preload when RemoteConfig.enablePreloadReward is on.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.billing.ArgumentChecks
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.RewardListener
import com.google.ik_sdk.loader.AdSourceProvider
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import config.RemoteConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * jobRef is a shared holder that is read at callback time, so a job stored in it after
 * construction is the one cancelled.
 */
internal class RewardAdListener2(
    private val listener: RewardListener,
    private val jobRef: Ref.ObjectRef<Job?>
) : AdEventListener2() {

    /**
     * Treated as the impression: records an "impression" event and logs ImpressionLog; it neither
     * calls the listener nor touches the ready flag or the job.
     */
    override fun onAdClosed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        val reward = RewardAdLoader.getInstance()
        // For example, a screen of "  " is tracked as "", while adUUID always goes through
        // unchanged.
        val network = if (ArgumentChecks.applyArgChecks(scriptName, "scriptName", adUUID, "adUUID", adNetworkName)) "" else adNetworkName
        val screenName = if (screen.isBlank()) "" else screen
        val script = if (scriptName.isBlank()) "" else scriptName
        AdEvents.trackAdShow(
            "reward",
            "impression",
            screenName,
            Pair("ad_network", network),
            Pair("script_name", script),
            Pair("ad_custom_id", adUUID),
            Pair("recall_ad", "no")
        )
        reward.logCallback(ImpressionLog(screen))
    }

    override fun onAdRequested(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        // Grants the reward first, then tracks a "rewarded" event; no log entry or state change
        // happens here.
        listener.onAdsRewarded()
        val network = if (ArgumentChecks.applyArgChecks(scriptName, "scriptName", adUUID, "adUUID", adNetworkName)) "" else adNetworkName
        val screenName = if (screen.isBlank()) "" else screen
        val script = if (scriptName.isBlank()) "" else scriptName
        AdEvents.trackAdShow(
            "reward",
            "rewarded",
            screenName,
            Pair("ad_network", network),
            Pair("script_name", script),
            Pair("ad_custom_id", adUUID),
            Pair("recall_ad", "no")
        )
    }

    override fun onAdShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        val reward = RewardAdLoader.getInstance()
        // Marks the loader as not ready and cancels the job first, then tracks a "closed" event,
        // tells the listener the ad was dismissed and logs DismissedLogMessage.
        reward.setReadyShowAd(false)
        AdSourceProvider.cancelJob(jobRef.element)
        val network = if (ArgumentChecks.applyArgChecks(scriptName, "scriptName", adUUID, "adUUID", adNetworkName)) "" else adNetworkName
        val screenName = if (screen.isBlank()) "" else screen
        val script = if (scriptName.isBlank()) "" else scriptName
        AdEvents.trackAdShow(
            "reward",
            "closed",
            screenName,
            Pair("ad_network", network),
            Pair("script_name", script),
            Pair("ad_custom_id", adUUID),
            Pair("recall_ad", "no")
        )
        listener.onAdsDismiss()
        reward.logCallback(DismissedLogMessage(screen))
    }

    /**
     * Only tracks a "clicked" event; there is no listener call, log entry or state change.
     */
    override fun onAdReady(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        val network = if (ArgumentChecks.applyArgChecks(scriptName, "scriptName", adUUID, "adUUID", adNetworkName)) "" else adNetworkName
        val screenName = if (screen.isBlank()) "" else screen
        val script = if (scriptName.isBlank()) "" else scriptName
        AdEvents.trackAdShow(
            "reward",
            "clicked",
            screenName,
            Pair("ad_network", network),
            Pair("script_name", script),
            Pair("ad_custom_id", adUUID),
            Pair("recall_ad", "no")
        )
    }

    override fun onAdFailed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError
    ) {
        val reward = RewardAdLoader.getInstance()
        // Clears the ready flag, logs the error, cancels the job and passes the same error to the
        // listener; nothing is tracked on this path.
        reward.setReadyShowAd(false)
        reward.logCallback(ShowFailLog(screen, error))
        AdSourceProvider.cancelJob(jobRef.element)
        listener.onAdsShowFail(error)
        adNetworkName.isBlank()
        screen.isBlank()
        scriptName.isBlank()
        // With preload enabled, reloads an ad for the same screen right after the failure, and
        // PreloadAfterShowFailCallback receives the outcome.
        if (RemoteConfig.enablePreloadReward) {
            reward.preloadAdsInternal(screen, PreloadAfterShowFailCallback())
        }
    }

    override fun onAdFailedWithCode(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        code: Int,
        adUUID: String
    ) {
        val reward = RewardAdLoader.getInstance()
        // Sets the ready flag to true, unlike the other show-ending callbacks, then logs
        // AdShowedLog, cancels the job and reports the ad as showed.
        reward.setReadyShowAd(true)
        reward.logCallback(AdShowedLog(screen))
        AdSourceProvider.cancelJob(jobRef.element)
        listener.onAdsShowed()
        val network = if (ArgumentChecks.applyArgChecks(scriptName, "scriptName", adUUID, "adUUID", adNetworkName)) "" else adNetworkName
        val screenName = if (screen.isBlank()) "" else screen
        val script = if (scriptName.isBlank()) "" else scriptName
        AdEvents.trackAdShow(
            "reward",
            "showed",
            screenName,
            Pair("ad_network", network),
            Pair("script_name", script),
            Pair("ad_custom_id", adUUID),
            Pair("recall_ad", "no")
        )
        // When enabled, preloads the next ad for the same screen with PreloadAfterShowCallback,
        // after the event above is tracked.
        if (RemoteConfig.enablePreloadReward) {
            reward.preloadAdsInternal(screen, PreloadAfterShowCallback())
        }
    }
}
