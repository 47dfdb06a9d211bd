/*
 * Decides whether the first splash ad may be attempted and, if so, derives its timing from the
 * first-ad config and runs a countdown that tries to show it. start exits early through
 * onAdCallback when first ads are disabled or the premium check fails, clearing the callback each
 * time. Otherwise it initializes the SDK and builds a ShowOpenAdListener that shares the callback,
 * job and error refs. It then derives the timeout, tick interval, bid wait and loading wait, waits
 * for loadCompletionSignal, and launches TimerFlowRunner on a Main-dispatcher scope.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import app.ads.AdsListener
import com.google.ik_sdk.core.ConnectionManager
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.TimerFlowRunner
import com.google.ik_sdk.storage.GetBooleanPref
import com.google.ik_sdk.storage.SetBooleanPref
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlin.math.max
import config.RemoteConfig

class SplashAdFlow(
    private val onAdCallback: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    private val activity: Activity,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val adListener: AdsListener?,
    private val startTime: Long,
) {
    /**
     * Returns null on either early exit, otherwise the job launched on loadScope.
     */
    suspend fun start(scope: CoroutineScope): Job? {
        if (IKSdkController.disableFirstAd) {
            onAdCallback.element?.invoke(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            // Clearing the ref after use stops any other holder of it from reporting a second
            // result.
            onAdCallback.element = null
            return null
        }

        IKSdkController.reloadNetworkState(activity)

        // A false result from checkPremium ends the flow with USER_PREMIUM.
        if (!PremiumChecker.checkPremium()) {
            onAdCallback.element?.invoke(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            onAdCallback.element = null
            return null
        }

        IKSdkController.initSdk()
        // The network check is launched on ConnectionManager's own scope, so start does not wait
        // for it.
        ConnectionManager.scope.launch(SupervisorJob()) { ConnectionManager.checkNetworkAvailability() }
        ConnectionManager.ready = true

        IKSdkController.showLogSdk("showSplashScreenAd", FirstAdsStartTimeLog)

        val errorHandler = Ref.ObjectRef<AdShowErrorHandler?>()
        errorHandler.element = AdShowErrorHandler(adListener, jobRef, startTime)
        val timeoutJob = Ref.ObjectRef<ShowSplashTimeoutTask?>()
        // The timeout task exists only when the remote flag is on; otherwise the ref stays null
        // for ShowOpenAdListener.
        if (RemoteConfig.mEnableTimeOutShowOpenAd) {
            timeoutJob.element = ShowSplashTimeoutTask(adListener)
        }
        val showAdListener = ShowOpenAdListener(onAdCallback, errorHandler, timeoutJob, jobRef, adListener)

        val firstAdOption =
            IKSdkController
                .adConfigRepository()
                ?.firstAd()

        // This is a var because the first-launch and already-available branches below rewrite it
        // before the interval and waits are derived from it.
        var timeOutMs =
            IKSdkController.getTimeOut(firstAdOption?.timeOut ?: 0L, 12_000L, 8_000L)
        val timeExtend =
            IKSdkController.getTimeOut(
                firstAdOption?.timeExtend ?: 0L,
                timeOutMs,
                12_000L,
            )
        val timeReload =
            IKSdkController.getTimeOut(
                firstAdOption?.timeReload ?: 0L,
                timeOutMs,
                12_000L,
            )

        val isFirstInitAdsSdk =
            withContext(Dispatchers.IO) { GetBooleanPref("first_init_ads_sdk", true)() }
        if (isFirstInitAdsSdk) {
            // Example: a timeOutMs of 8000 and a timeExtend of 12000 give 12000. This applies only
            // while the pref reads true.
            timeOutMs = max(timeOutMs, timeExtend)
            withContext(Dispatchers.IO) { SetBooleanPref("first_init_ads_sdk", false) }
        }

        val anyAdsAvailable = Ref.BooleanRef()
        // Taken when a first ad is available and not still loading. Example: a timeOutMs of 10000
        // and a timeReload of 5000 give max(5000, 7000) = 7000. The flag tells the tick that this
        // case held.
        if (IKSdkController.checkAvailableFirstAds() &&
            !IKSdkController.checkAvailableFirstAds(checkLoading = true)
        ) {
            timeOutMs = max(timeReload, (timeOutMs * 0.7).toLong())
            anyAdsAvailable.element = true
        }

        // Splits the countdown into five ticks, e.g. 7000 ms gives 1400 ms.
        val updateIntervalMs = timeOutMs / 5

        // Stored in jobRef so that handlers sharing the ref can cancel the whole flow.
        jobRef.element =
            CoroutineScope(Dispatchers.Main + SupervisorJob()).let { loadScope ->
                val waitBeforeRequestBidsMs =
                    if (firstAdOption?.enableBid == true) {
                        // With bidding on, a configured timeOutSoon below 2000 falls back to 30%
                        // of the timeout, e.g. 1500 with 10000 gives 3000. Without bidding the
                        // wait is fixed at 2000.
                        if ((firstAdOption?.timeOutSoon ?: 0L) >= 2000L) {
                            firstAdOption?.timeOutSoon ?: (timeOutMs * 0.3).toLong()
                        } else (timeOutMs * 0.3).toLong()
                    } else 2_000L

                val timeOutWaitLoadingMs =
                    if ((firstAdOption?.timeOutWaitLoading ?: 0L) >= 4000L) {
                        firstAdOption?.timeOutWaitLoading ?: (timeOutMs * 0.3).toLong()
                    } else (timeOutMs * 0.7).toLong()

                // Shared by the tick and finish coroutines, so the finish step sees whether a
                // splash init completed during the ticks.
                val anySplashInitAdsCompleted = AtomicBoolean(false)

                // This suspends start itself, so jobRef is assigned and returned only after the
                // signal completes.
                IKSdkController.loadCompletionSignal.await()
                loadScope.launch(SupervisorJob()) {
                    // timeOutMs and updateIntervalMs set the runner's length and pace. The tick
                    // receives every derived value, and the finish step gets the shared flag and
                    // listener.
                    TimerFlowRunner(
                        setMillisInFuture = timeOutMs,
                        countDownInterval = updateIntervalMs,
                        alwaysRunFlow = MutableStateFlow(true),
                        tickCoroutine = AdShowHelperTick(
                            jobRef = jobRef,
                            onAdCallback = onAdCallback,
                            enableBid = firstAdOption?.enableBid == true,
                            anyAdsAvailable = anyAdsAvailable,
                            timeOutSoon = waitBeforeRequestBidsMs,
                            anySplashInitAdsCompleted = anySplashInitAdsCompleted,
                            activity = activity,
                            showAdListener = showAdListener,
                            firstAdOption = firstAdOption,
                            timeOutWaitLoading = timeOutWaitLoadingMs,
                        ),
                        finishCoroutine = ShowSplashTimeoutCoroutine(
                            anySplashInitAdsCompleted = anySplashInitAdsCompleted,
                            activity = activity,
                            showAdListener = showAdListener,
                        ),
                    ).run()
                }
            }
        return jobRef.element
    }
}
