package com.google.ik_sdk.nativead

import com.google.ik_sdk.tracking.AdEvents

/**
 * Tracking of the full-screen native ad's events: each is an ad_track show event of format
 * native_full for the screen, with the ad network, script name and the ad's custom id.
 */
internal object AdLoaderManager {

    fun trackAdClickEvent(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        track("clicked", adNetworkName, screen, scriptName, adUUID)

    fun trackAdShowedEvent(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        track("showed", adNetworkName, screen, scriptName, adUUID)

    fun trackAdImpressionEvent(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        track("impression", adNetworkName, screen, scriptName, adUUID)

    fun trackAdClosedEvent(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        track("closed", adNetworkName, screen, scriptName, adUUID)

    private fun track(status: String, adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        AdEvents.trackAdShow(
            "native_full",
            status,
            screen,
            "ad_network" to adNetworkName,
            "script_name" to scriptName,
            "ad_custom_id" to adUUID
        )
}
