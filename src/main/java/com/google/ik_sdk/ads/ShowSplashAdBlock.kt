/*
 * Shows the splash ad through IKSdkController and stores that call's return value in the shared
 * reference for the caller to read.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import app.ads.AdsListener
import com.dortalor.android.sdk.IKSdkController
import kotlin.jvm.internal.Ref

internal class ShowSplashAdBlock(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val activity: Activity,
    private val callback: AdsListener,
) {
    suspend fun invoke() {
        resultRef.element = IKSdkController.showSplashScreenAd(activity, callback)
    }
}
