/*
 * Maps inline-banner ad callbacks to AdEvents.trackAdShow calls, all under the "banner_inline"
 * format with recall_ad fixed at "no". Four of the network callbacks share one shape: they copy
 * the network, screen and script arguments, turn any blank one into an empty string, then track an
 * event with the screen as the third argument and the network, script name and adUUID as extra
 * pairs. The two extra methods take no ad details and send an empty screen with only the recall_ad
 * pair. Instances hold only the optional listener, so nothing carries over between callbacks.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class BannerInlineEventTracker(
    private val listener: AdShowListener2?
) : AdEventListener2() {
    
    override fun onAdReady(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        listener?.onAdClick()
        // Blank values are reported as empty strings
        var networkName = adNetworkName
        var screenName = screen
        var script = scriptName
        // A whitespace-only value such as "   " becomes ""; any other value is sent as given,
        // without trimming, so " x" stays " x".
        if (networkName.isBlank()) {
            networkName = ""
        }
        if (screenName.isBlank()) {
            screenName = ""
        }
        if (script.isBlank()) {
            script = ""
        }
        // The event name comes second and the normalized screen third; adUUID is passed through
        // without the blank check applied to the other three values.
        AdEvents.trackAdShow(
            "banner_inline", "clicked", screenName,
            Pair("ad_network", networkName),
            Pair("script_name", script ?: "unknown"),
            Pair("ad_custom_id", adUUID),
            Pair("recall_ad", "no")
        )
    }

    override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        var networkName = adNetworkName
        var screenName = screen
        var script = scriptName
        // Same blank-to-empty step as in onAdReady, applied before tracking.
        if (networkName.isBlank()) {
            networkName = ""
        }
        if (screenName.isBlank()) {
            screenName = ""
        }
        if (script.isBlank()) {
            script = ""
        }
        AdEvents.trackAdShow(
            "banner_inline", "closed", screenName,
            Pair("ad_network", networkName),
            Pair("script_name", script ?: "unknown"),
            Pair("ad_custom_id", adUUID),
            Pair("recall_ad", "no")
        )
    }

    override fun onAdClosed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        var networkName = adNetworkName
        var screenName = screen
        var script = scriptName
        if (networkName.isBlank()) {
            networkName = ""
        }
        if (screenName.isBlank()) {
            screenName = ""
        }
        if (script.isBlank()) {
            script = ""
        }
        AdEvents.trackAdShow(
            "banner_inline", "impression", screenName,
            Pair("ad_network", networkName),
            Pair("script_name", script ?: "unknown"),
            Pair("ad_custom_id", adUUID),
            Pair("recall_ad", "no")
        )
    }

    override fun onAdFailedWithCode(adNetworkName: String, screen: String, scriptName: String, code: Int, adUUID: String) {
        var networkName = adNetworkName
        var screenName = screen
        var script = scriptName
        if (networkName.isBlank()) {
            networkName = ""
        }
        if (screenName.isBlank()) {
            screenName = ""
        }
        if (script.isBlank()) {
            script = ""
        }
        AdEvents.trackAdShow(
            "banner_inline", "showed", screenName,
            Pair("ad_network", networkName),
            Pair("script_name", script ?: "unknown"),
            Pair("ad_custom_id", adUUID),
            Pair("recall_ad", "no")
        )
    }

    override fun onAdFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        adNetworkName.isBlank()
        screen.isBlank()
        scriptName.isBlank()
    }

    /** A backup ad's impression, tracked like the inline banner's, with no network or screen. */
    fun onAdImpression() {
        // Only recall_ad is attached here, so these events carry no ad_network, script_name or
        // ad_custom_id pairs, unlike the events sent from the network callbacks.
        AdEvents.trackAdShow("banner_inline", "impression", "", Pair("recall_ad", "no"))
    }

    /** A backup ad's close ([isBackup] marks it so), tracked like the inline banner's. */
    fun onAdClose(isBackup: Boolean) {
        AdEvents.trackAdShow("banner_inline", "closed", "", Pair("recall_ad", "no"))
    }
}
