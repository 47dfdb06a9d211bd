/*
 * Turns ad lifecycle callbacks from AdEventListener2 into collapsible-banner technical events
 * through BannerCollapseAd.trackShowTechnicalEvent. Each call passes the network, screen, script
 * name and ad UUID through unchanged and always sets recallAd to "no". Only onAdReady also
 * notifies the wrapped AdShowListener2. Failures that carry an IKAdError produce no event.
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener2

/**
 * The listener is kept for the tracker's lifetime and gets only the click callback, never the show
 * or failure callbacks.
 */
class BannerCollapseTracker(
    private val listener: AdShowListener2
) : AdEventListener2() {

    override fun onAdReady(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        listener.onAdClick()
        BannerCollapseAd.trackShowTechnicalEvent(
            adNetwork = adNetworkName,
            eventName = "clicked",
            screen = screen,
            scriptName = scriptName,
            adUUID = adUUID,
            recallAd = "no"
        )
    }

    override fun onAdClosed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        BannerCollapseAd.trackShowTechnicalEvent(
            adNetwork = adNetworkName,
            eventName = "closed",
            screen = screen,
            scriptName = scriptName,
            adUUID = adUUID,
            recallAd = "no"
        )
    }

    /**
     * This callback is the only source of "impression" events, so impression counts depend on the
     * network reporting a show.
     */
    override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        BannerCollapseAd.trackShowTechnicalEvent(
            adNetwork = adNetworkName,
            eventName = "impression",
            screen = screen,
            scriptName = scriptName,
            adUUID = adUUID,
            recallAd = "no"
        )
    }

    override fun onAdFailedWithCode(adNetworkName: String, screen: String, scriptName: String, code: Int, adUUID: String) {
        BannerCollapseAd.trackShowTechnicalEvent(
            adNetwork = adNetworkName,
            eventName = "showed",
            screen = screen,
            scriptName = scriptName,
            adUUID = adUUID,
            recallAd = "no"
        )
    }

    override fun onAdFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        // Failures are not tracked for collapsible banners.
    }
}
