/*
 * Settles an open-ad show through three exits that share mutable refs with the splash flow.
 * Success clears the fail and timeout callbacks. A coded failure runs the success handler and may
 * start a timeout job. A plain failure runs the fail callback. Each exit nulls the refs it
 * consumes so that a later exit cannot fire them again.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.core.ConnectionManager
import com.google.ik_sdk.core.launchSupervised
import com.google.ik_sdk.core.launchSupervisedOn
import com.google.ik_sdk.listener.AdMarker
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import config.RemoteConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.ads.AdsListener

class ShowOpenAdListener(
    val failCallbackRef: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    successCallbackRef: Ref.ObjectRef<out ((Int, String) -> Unit)?>,
    timeoutRef: Ref.ObjectRef<out (() -> Unit)?>,
    val timeoutJobRef: Ref.ObjectRef<Job?>,
    val adCallback: AdsListener?
) : AdMarker {
    // The splash flow (SplashAdFlow) hands in refs of its handler types (AdShowErrorHandler,
    // ShowSplashTimeoutTask); the listener only calls them and writes null, so it holds them as
    // refs of the function types.
    @Suppress("UNCHECKED_CAST")
    val successCallbackRef = successCallbackRef as Ref.ObjectRef<((Int, String) -> Unit)?>
    @Suppress("UNCHECKED_CAST")
    val timeoutRef = timeoutRef as Ref.ObjectRef<(() -> Unit)?>

    fun onShowSuccess() {
        ConnectionManager.ready = false
        failCallbackRef.element = null
        // Clearing this ref means any TimeoutShowOpenAdJob that is already waiting finds null and
        // invokes nothing.
        timeoutRef.element = null
        IKSdkController.mUiScope.launchSupervisedOn(Dispatchers.Main) {
            adsDismissCoroutine(adCallback)
        }
        timeoutJobRef.element?.cancel()
    }

    fun onShowFailure(i: Int, format: String) {
        // The handler is invoked before the ref is nulled, so it runs at most once through this
        // ref.
        successCallbackRef.element?.invoke(i, format)
        successCallbackRef.element = null
        failCallbackRef.element = null
        // timeoutRef stays set, so the job fires it after mTimeOutShowOpenAd unless onShowSuccess
        // clears it first.
        if (RemoteConfig.mEnableTimeOutShowOpenAd) {
            IKSdkController.mUiScope.launchSupervised {
                TimeoutShowOpenAdJob(timeoutRef)
            }
        }
    }

    /**
     * Unlike onShowFailure, this exit leaves timeoutRef untouched and starts no timeout job.
     */
    fun onFailure(error: IKAdError) {
        failCallbackRef.element?.invoke(error)
        successCallbackRef.element = null
        failCallbackRef.element = null
        ConnectionManager.ready = false
    }

    /** The failure under the first-ad path's name (runShowFirstAd). */
    fun onShowFail(error: IKAdError) = onFailure(error)
}
