package com.google.ik_sdk.ads

import android.app.Activity
import com.dortalor.android.sdk.IKSdkController
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Timeout path: shows the first ad only if no polling pass has already set finished.
 */
internal fun showSplashTimeoutCoroutine(
    finished: AtomicBoolean,
    activity: Activity,
    firstAdListener: AdShowHelper
) {
    IKSdkController.showLogSdk("showSplashScreenAd", OnFinishLog)
    if (finished.compareAndSet(false, true)) {
        IKSdkController.showFirstAd(activity, firstAdListener)
        return
    }
}
