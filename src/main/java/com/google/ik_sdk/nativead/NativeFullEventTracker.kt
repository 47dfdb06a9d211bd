/*
 * Receives ad lifecycle callbacks and passes the network name, screen, script name and ad UUID on
 * to AdLoaderManager tracking calls. onAdShowed records an impression, and onAdClosed records a
 * closed event. onAdReady is the only callback that also notifies the wrapped listener, through
 * onAdClick.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.listener.AdEventListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.listener.AdShowListener2 as FsAdClickCallback

internal class NativeFullEventTracker(private val adViewListener: FsAdClickCallback) :
    AdEventListener2() {

    override fun onAdReady(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        adViewListener.onAdClick()
        AdLoaderManager.trackAdClickEvent(adNetworkName, screen, scriptName, adUUID)
    }

    /**
     * Failures reported without a code trigger no tracking call and no listener call.
     */
    override fun onAdFailed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError,
    ) {
    }

    /**
     * The failure code is not passed on; only the network, screen, script name and UUID reach
     * AdLoaderManager.
     */
    override fun onAdFailedWithCode(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        code: Int,
        adUUID: String,
    ) {
        AdLoaderManager.trackAdShowedEvent(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        AdLoaderManager.trackAdImpressionEvent(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onAdClosed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        AdLoaderManager.trackAdClosedEvent(adNetworkName, screen, scriptName, adUUID)
    }
}
