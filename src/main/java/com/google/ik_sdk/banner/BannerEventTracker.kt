/*
 * Turns ad lifecycle callbacks into banner tracking events sent through AdEvents.trackAdShow. Each
 * reporting callback normalizes its inputs the same way: blank screen and script names become
 * empty strings, the network name is kept only when ArgumentChecks.isBlankAfterCheck returns
 * false, and the ad UUID passes through unchanged as ad_custom_id. Every event sent is tagged as
 * banner, with recall_ad set to no.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.billing.ArgumentChecks
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * listener is nullable, and the safe call skips forwarding when it is absent.
 */
class BannerEventTracker(private val listener: AdShowListener2?) : AdEventListener2() {
    override fun onAdReady(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        listener?.onAdClick()

        // The network name survives only when the check over script name, UUID and network name
        // returns false. Any true result sends an empty ad_network instead.
        val adNetwork = adNetworkName.takeIf { !ArgumentChecks.isBlankAfterCheck(scriptName, "scriptName", adUUID, "adUUID", adNetworkName) } ?: ""
        // takeIf with the elvis fallback maps a blank screen, such as "   ", to "", so
        // whitespace-only values never reach the event.
        val adScreen = screen.takeIf { !it.isBlank() } ?: ""
        val scriptName = scriptName.takeIf { !it.isBlank() } ?: ""
        val adKey = adUUID
        // The screen goes as its own argument, and the remaining fields go as key/value pairs.
        AdEvents.trackAdShow(
            "banner",
            "clicked",
            adScreen,
            "ad_network" to adNetwork,
            "script_name" to scriptName,
            "ad_custom_id" to adKey,
            "recall_ad" to "no"
        )
    }

    override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        val adNetwork = adNetworkName.takeIf { !ArgumentChecks.isBlankAfterCheck(scriptName, "scriptName", adUUID, "adUUID", adNetworkName) } ?: ""
        val adScreen = screen.takeIf { !it.isBlank() } ?: ""
        val scriptName = scriptName.takeIf { !it.isBlank() } ?: ""
        val adKey = adUUID
        AdEvents.trackAdShow(
            "banner",
            "closed",
            adScreen,
            "ad_network" to adNetwork,
            "script_name" to scriptName,
            "ad_custom_id" to adKey,
            "recall_ad" to "no"
        )
    }

    override fun onAdClosed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        val adNetwork = adNetworkName.takeIf { !ArgumentChecks.isBlankAfterCheck(scriptName, "scriptName", adUUID, "adUUID", adNetworkName) } ?: ""
        val adScreen = screen.takeIf { !it.isBlank() } ?: ""
        val scriptName = scriptName.takeIf { !it.isBlank() } ?: ""
        val adKey = adUUID
        AdEvents.trackAdShow(
            "banner",
            "impression",
            adScreen,
            "ad_network" to adNetwork,
            "script_name" to scriptName,
            "ad_custom_id" to adKey,
            "recall_ad" to "no"
        )
    }

    /**
     * The numeric code is accepted but not included in the event. Only network, screen, script
     * name and UUID are sent.
     */
    override fun onAdFailedWithCode(adNetworkName: String, screen: String, scriptName: String, code: Int, adUUID: String) {
        val adNetwork = adNetworkName.takeIf { !ArgumentChecks.isBlankAfterCheck(scriptName, "scriptName", adUUID, "adUUID", adNetworkName) } ?: ""
        val adScreen = screen.takeIf { !it.isBlank() } ?: ""
        val scriptName = scriptName.takeIf { !it.isBlank() } ?: ""
        val adKey = adUUID
        AdEvents.trackAdShow(
            "banner",
            "showed",
            adScreen,
            "ad_network" to adNetwork,
            "script_name" to scriptName,
            "ad_custom_id" to adKey,
            "recall_ad" to "no"
        )
    }

    /**
     * Unlike the other callbacks, the network name here is normalized with a plain blank check
     * rather than ArgumentChecks.
     */
    override fun onAdFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        // Values are normalized but no event is sent for this case
        val adNetwork = adNetworkName.takeIf { !it.isBlank() } ?: ""
        val adScreen = screen.takeIf { !it.isBlank() } ?: ""
        val scriptName = scriptName.takeIf { !it.isBlank() } ?: ""
    }
}
