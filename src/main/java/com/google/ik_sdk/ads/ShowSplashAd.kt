/*
 * Loads the splash ad with no load listener, then calls show with the given callback once the load
 * call returns.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import app.ads.AdsListener
import com.dortalor.android.sdk.IKSdkController

suspend fun showSplashAd(
    activity: Activity,
    splashCallback: AdsListener
) {
    IKSdkController.loadSplashScreenAd(activity, null)
    IKSdkController.showSplashScreenAd(activity, splashCallback)
}
