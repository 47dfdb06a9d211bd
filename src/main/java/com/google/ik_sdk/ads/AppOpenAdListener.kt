/*
 * Wraps an optional ad-load listener for app-open ads. It forwards each load outcome to that
 * listener first, then logs the same outcome under the loadAppOpenAd tag.
 */
package com.google.ik_sdk.ads

import app.ads.AdLoadListener
import app.ads.AdLoadListener as AdLoadCallback
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AppOpenAdListener(
    private val delegate: AdLoadListener?,
) : AdLoadCallback {
    override fun onAdLoadFail(error: IKAdError) {
        // A null delegate is skipped, but the log line below still runs.
        delegate?.onAdLoadFail(error)
        IKSdkController.showLogSdk("loadAppOpenAd", AdLoadFailErrorLog(error))
    }

    override fun onAdLoaded() {
        delegate?.onAdLoaded()
        IKSdkController.showLogSdk("loadAppOpenAd", AdLoadedLog)
    }
}
