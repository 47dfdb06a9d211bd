/*
 * Adapts show-event callbacks to an optional AdShowListener. Show, failure-code and failure events
 * are forwarded to listener methods, while ready and closed events are ignored. A null listener
 * makes every forward a no-op through the safe calls. onAdFailedWithCode passes only the integer
 * code on, to onAdProgress.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowCallbackImpl(
    private val listener: AdShowListener?
) : AdEventListener2() {
    override fun onAdReady(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {

    }

    override fun onAdShowed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        listener?.onAdDismiss()
    }

    override fun onAdClosed(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {

    }

    override fun onAdFailedWithCode(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        code: Int,
        adUUID: String
    ) {
        listener?.onAdProgress(code)
    }

    override fun onAdFailed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError
    ) {
        listener?.onAdShowFail(error)
    }
}
