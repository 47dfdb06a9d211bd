/*
 * Handles a show callback that takes a code and a message. It posts first-ad tracking to the main
 * thread, records the show in the remote-config holder and replaces the frequency gate's items
 * with an empty list.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.ads3.RemoteConfigHolder
import com.google.ik_sdk.core.launchSupervisedOn
import com.google.ik_sdk.dao.InterstitialFrequencyGate
import com.dortalor.android.sdk.IKSdkController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.ads.AdsListener

class AdShowErrorHandler(
    val adCallback: AdsListener?,
    val timeoutRef: Ref.ObjectRef<Job?>,
    val startTime: Long
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        IKSdkController.mUiScope.launchSupervisedOn(Dispatchers.Main) {
            // The code becomes the ad index and the message the source, and timeoutRef lets the
            // tracker cancel the pending timeout job.
            FirstAdShownTracker(adCallback, timeoutRef, startTime, code, message)
        }
        RemoteConfigHolder.onAdShowed()
        InterstitialFrequencyGate.items = ArrayList()
    }
}
