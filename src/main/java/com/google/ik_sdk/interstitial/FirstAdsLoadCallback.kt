/*
 * Wraps an AdLoadListener for the first-ads load. Each result goes to the delegate first. The
 * result is then logged under "loadFirstAds", and the launcher's loading flag is cleared on
 * success and on failure alike.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class FirstAdsLoadCallback(
    private val delegate: AdLoadListener
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        // The delegate is called before the loading flag is cleared.
        delegate.onAdLoadFail(error)
        AdManager.InterstitialAdLauncher.logFirstAds("loadFirstAds", LoadFailMessage(error))
        AdManager.InterstitialAdLauncher.setLoading(false)
    }

    override fun onAdLoaded() {
        delegate.onAdLoaded()
        AdManager.InterstitialAdLauncher.logFirstAds("loadFirstAds") { "onAdLoaded" }
        AdManager.InterstitialAdLauncher.setLoading(false)
    }
}
