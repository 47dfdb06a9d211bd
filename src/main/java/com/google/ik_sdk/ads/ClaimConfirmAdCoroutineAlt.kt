/*
 * Keeps an activity and ads listener and, on run, hands both to the controller's claim-confirm ad
 * display.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import app.ads.AdsListener
import com.dortalor.android.sdk.IKSdkController

internal class ClaimConfirmAdCoroutineAlt(
    private val activity: Activity,
    private val callback: AdsListener,
) {
    fun run() {
        IKSdkController.showClaimConfirmAd(activity, callback)
    }
}
