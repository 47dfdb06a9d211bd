/*
 * Holds an activity and ads listener so that a later run call can show the claim-confirm ad with
 * them.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import app.ads.AdsListener
import com.dortalor.android.sdk.IKSdkController

internal class ClaimConfirmAdCoroutine(
    private val activity: Activity,
    private val callback: AdsListener,
) {
    fun run() {
        IKSdkController.showClaimConfirmAd(activity, callback)
    }
}
