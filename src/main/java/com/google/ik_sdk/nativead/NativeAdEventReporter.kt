/*
 * Turns native ad callbacks into tracking events through AdEvents.trackAdShow, and in onAdReady it
 * also notifies the optional show listener. Every override except onAdFailed follows one pattern.
 * First, blank network, screen and script names become empty strings. Then a single event is sent
 * with format "native", an action label, the screen, and four key-value pairs. The reporter holds
 * no state besides the listener, so each callback is handled independently of earlier ones.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Reports native ad events to the ad tracking and forwards clicks to the show listener.
 */
class NativeAdEventReporter(
    private val adShowListener: AdShowListener2?
) : AdEventListener2() {

    override fun onAdReady(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        // With a null adShowListener, only this forward is skipped; the tracking event below is
        // still sent.
        adShowListener?.onAdClick()
        // isBlank is true for empty and whitespace-only text. A screen of "   " is therefore sent
        // as "", while " home " is sent with its spaces kept.
        val network = if (adNetworkName.isBlank()) "" else adNetworkName
        val screenName = if (screen.isBlank()) "" else screen
        val script = if (scriptName.isBlank()) "" else scriptName
        // adUUID is sent as given, without the blank check applied to the other names, and
        // recall_ad is fixed to "no".
        AdEvents.trackAdShow(
            "native",
            "clicked",
            screenName,
            Pair("ad_network", network),
            Pair("script_name", script),
            Pair("ad_custom_id", adUUID),
            Pair("recall_ad", "no")
        )
    }

    /**
     * This callback only tracks; unlike onAdReady, it never calls adShowListener.
     */
    override fun onAdShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        val network = if (adNetworkName.isBlank()) "" else adNetworkName
        val screenName = if (screen.isBlank()) "" else screen
        val script = if (scriptName.isBlank()) "" else scriptName
        AdEvents.trackAdShow(
            "native",
            "closed",
            screenName,
            Pair("ad_network", network),
            Pair("script_name", script),
            Pair("ad_custom_id", adUUID),
            Pair("recall_ad", "no")
        )
    }

    override fun onAdClosed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        val network = if (adNetworkName.isBlank()) "" else adNetworkName
        val screenName = if (screen.isBlank()) "" else screen
        val script = if (scriptName.isBlank()) "" else scriptName
        AdEvents.trackAdShow(
            "native",
            "impression",
            screenName,
            Pair("ad_network", network),
            Pair("script_name", script),
            Pair("ad_custom_id", adUUID),
            Pair("recall_ad", "no")
        )
    }

    override fun onAdFailedWithCode(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        code: Int,
        adUUID: String,
    ) {
        val network = if (adNetworkName.isBlank()) "" else adNetworkName
        val screenName = if (screen.isBlank()) "" else screen
        val script = if (scriptName.isBlank()) "" else scriptName
        AdEvents.trackAdShow(
            "native",
            "showed",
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
        error: IKAdError,
    ) {
        // Failures are not sent as tracking events.
        if (adNetworkName.isBlank()) "" else adNetworkName
        if (screen.isBlank()) "" else screen
        if (scriptName.isBlank()) "" else scriptName
    }
}
