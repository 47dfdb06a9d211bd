/*
 * Timeout path of the splash flow: it logs the finish and shows the first ad unless the finished
 * flag is already set.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController
import java.util.concurrent.atomic.AtomicBoolean

internal fun showSplashTimeoutCoroutine(
    finished: AtomicBoolean,
    activity: Activity,
    firstAdListener: AdShowHelper
) {
    IKSdkController.showLogSdk("showSplashScreenAd", OnFinishLog)
    // Uses the same compareAndSet guard as the polling ticks, so when both paths share one flag,
    // only the first to set it shows the ad. The other path returns without doing anything.
    if (finished.compareAndSet(false, true)) {
        IKSdkController.showFirstAd(activity, firstAdListener)
        return
    }
}

/** The timeout path as the splash countdown's finish (core.LogAdLoaded, core.TimeoutCollector). */
internal class ShowSplashTimeoutCoroutine(
    private val anySplashInitAdsCompleted: AtomicBoolean,
    private val activity: Activity,
    private val showAdListener: AdShowHelper,
) {
    operator fun invoke() = showSplashTimeoutCoroutine(anySplashInitAdsCompleted, activity, showAdListener)
}
