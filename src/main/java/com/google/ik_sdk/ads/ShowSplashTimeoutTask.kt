/*
 * On timeout, notifies the listener through TimeoutCallbackTask on the main dispatcher, then logs
 * FirstOpenTimeoutLog under showSplashScreenAd.
 */
package com.google.ik_sdk.ads

import app.ads.AdsListener
import com.dortalor.android.sdk.IKSdkController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class ShowSplashTimeoutTask(
    private val callback: AdsListener?,
) : () -> Unit {
    override fun invoke() {
        // The fresh SupervisorJob detaches this coroutine from the UI scope's job, and launch does
        // not wait, so the log below can come first.
        IKSdkController.mUiScope.launch(SupervisorJob() + Dispatchers.Main) {
            TimeoutCallbackTask(callback).invoke()
        }
        IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenTimeoutLog)
    }
}
