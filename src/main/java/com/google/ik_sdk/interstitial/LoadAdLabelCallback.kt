/*
 * Adapts a LoadResultListener to AdLoadListener for the ad-label load. Each outcome is logged
 * under "loadAdLabel", and the launcher's loading flag is then cleared.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.ads2.LoadResultListener
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoadAdLabelCallback(
    private val delegate: LoadResultListener
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        delegate.onAdLoadFail(error)
        AdManager.InterstitialAdLauncher.logAdLabel(
            "loadAdLabel",
            InterCustomLoadFailMessage(
                error
            )
        )
        AdManager.InterstitialAdLauncher.setLoading(false)
    }

    override fun onAdLoaded() {
        // Success is signalled by completing the delegate's deferred with true rather than by
        // calling a callback, so any coroutine awaiting it resumes. Failure goes through
        // onAdLoadFail instead.
        delegate.deferred.complete(true)
        AdManager.InterstitialAdLauncher.logAdLabel("loadAdLabel") { "inter_custom, onAdLoaded" }
        AdManager.InterstitialAdLauncher.setLoading(false)
    }
}
