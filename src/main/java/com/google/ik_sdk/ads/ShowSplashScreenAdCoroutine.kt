/*
 * On each tick of the splash countdown, decides whether to show the first ad now, end the flow
 * with an error, or wait for the next tick. The checks run in order: disabled, first availability,
 * second availability, load readiness, premium, then network readiness. Every showFirstAd call is
 * guarded by compareAndSet on the finished flag, so when the ticks and the timeout path share one
 * flag, only one of them shows the ad. After the callback's single use its reference is set to
 * null.
 */
package com.google.ik_sdk.ads

import android.app.Activity
import com.google.ik_sdk.core.AdReadyCheck
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.interstitial.InterstitialAdController as InterstitialAdManager
import com.google.ik_sdk.appopen.AppOpenAdController as OpenAdManager
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers

/**
 * startTime is the tick's elapsed time, not a clock timestamp, and is compared against both wait
 * thresholds.
 */
internal suspend fun showSplashScreenAdCoroutine(
    startTime: Long,
    timeoutJob: Ref.ObjectRef<kotlinx.coroutines.Job?>,
    callback: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    autoReloadWhenShown: Boolean,
    isFullyLoaded: Ref.BooleanRef,
    maxWaitMillis: Long,
    finished: AtomicBoolean,
    activity: Activity,
    firstAdListener: AdShowHelper,
    firstAdPriorityData: IKSdkFirstAdDto?,
    maxWaitMillisSecondCheck: Long
) {
    IKSdkController.showLogSdk("showSplashScreenAd", LogTickTime(startTime))
    // This branch ends the flow without setting finished. Because the callback is set to null, a
    // repeat pass cannot report a second time.
    if (IKSdkController.disableFirstAd) {
        val timeoutJob = timeoutJob.element
        if (timeoutJob != null) {
            timeoutJob.cancel()
        }
        callback.element?.invoke(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        callback.element = null
        IKSdkController.showLogSdk("showSplashScreenAd", LogFirstOpenDisable)
        return
    }
    // Despite its name, this holds whether the manager that matches firstAdsType ("open",
    // otherwise interstitial) is still loading.
    val isOpenType = if (IKSdkController.firstAdsType == "open") {
        OpenAdManager.instance.isAdLoading
    } else {
        InterstitialAdManager.instance.isAdLoading
    }
    val relaxedCheck = autoReloadWhenShown || isOpenType
    // strictCheck is always the negation of relaxedCheck. For example, with no auto-reload and
    // nothing loading, relaxedCheck is false and strictCheck is true.
    val strictCheck = !isOpenType && !autoReloadWhenShown
    // Show right away once the first ad is available and the wait time has passed.
    val availableInterstitial = IKSdkController.checkAvailableFirstAds(relaxedCheck, true, isFullyLoaded.element, strictCheck)
    // The comparison is strict: with maxWaitMillis at 3000, a tick at 3000 keeps waiting and a
    // tick at 3500 can show. If finished is already set, control falls through to the later checks
    // instead of returning.
    if (availableInterstitial && startTime > maxWaitMillis) {
        IKSdkController.showLogSdk("showSplashScreenAd", LogFirstOpenCheck1)
        if (finished.compareAndSet(false, true)) {
            IKSdkController.showLogSdk("showSplashScreenAd", LogFirstOpenCheckTrue)
            IKSdkController.showFirstAd(activity, firstAdListener)
            val timeoutJob = timeoutJob.element
            if (timeoutJob != null) {
                timeoutJob.cancel()
            }
            return
        }
    }
    // This second chance applies only when the priority data enables it (null counts as off) and
    // no load is in progress. It passes autoReloadWhenShown directly, always asks for the strict
    // check, and compares against maxWaitMillisSecondCheck.
    if (firstAdPriorityData != null && firstAdPriorityData.enableTimeOutWaitLoading == true && !isOpenType) {
        val availableAfterWait = IKSdkController.checkAvailableFirstAds(autoReloadWhenShown, true, isFullyLoaded.element, true)
        if (availableAfterWait && startTime > maxWaitMillisSecondCheck) {
            IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenCheck2Log)
            if (finished.compareAndSet(false, true)) {
                IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenCheck2TrueLog)
                IKSdkController.showFirstAd(activity, firstAdListener)
                val timeoutJob = timeoutJob.element
                if (timeoutJob != null) {
                    timeoutJob.cancel()
                }
                return
            }
        }
    }
    // Nothing available after the wait time: give up unless the ad can still be loaded.
    if (!IKSdkController.checkAvailableFirstAds(relaxedCheck, true, isFullyLoaded.element, strictCheck) && startTime > maxWaitMillis) {
        // Runs AdReadyCheck on the IO dispatcher, which suspends this tick. Only a false result
        // ends the flow with NETWORK_AD_NOT_VALID_TO_LOAD; otherwise control moves on to the
        // premium check.
        val isReadyToLoad = kotlinx.coroutines.withContext(Dispatchers.IO, AdReadyCheck())
        if (!isReadyToLoad) {
            callback.element?.invoke(IKAdError(IKSdkErrorCode.NETWORK_AD_NOT_VALID_TO_LOAD))
            callback.element = null
            IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenCheck3Log)
            val timeoutJob = timeoutJob.element
            if (timeoutJob != null) {
                timeoutJob.cancel()
                return
            }
            return
        }
    }
    // When ads are not allowed, the flow ends with DISABLE_SHOW and finished stays unset, as in
    // the disabled branch.
    if (!PremiumChecker.isAdAllowed()) {
        callback.element?.invoke(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        callback.element = null
        IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenCheck4DisableLog)
        val timeoutJob = timeoutJob.element
        if (timeoutJob != null) {
            timeoutJob.cancel()
            return
        }
        return
    }
    // Every tick that has not returned earlier reaches this point. A false result still calls
    // showFirstAd under the finished guard. A true result returns without acting, so the next tick
    // or the timeout decides.
    val isReady = kotlinx.coroutines.withContext(Dispatchers.IO, AdReadyCheck())
    if (!isReady) {
        IKSdkController.showLogSdk("showSplashScreenAd", FirstOpenCheck5InternetLog)
        if (finished.compareAndSet(false, true)) {
            IKSdkController.showFirstAd(activity, firstAdListener)
            timeoutJob.element?.cancel()
        }
        return
    }
}

/**
 * The polling pass as the splash countdown's tick (core.LogAdLoaded, core.TimeoutCollector): each tick's
 * elapsed time goes to [showSplashScreenAdCoroutine] with the splash flow's state.
 */
internal class ShowSplashScreenAdCoroutine(
    private val jobRef: Ref.ObjectRef<kotlinx.coroutines.Job?>,
    private val onAdCallback: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    private val enableBid: Boolean,
    private val anyAdsAvailable: Ref.BooleanRef,
    private val timeOutSoon: Long,
    private val anySplashInitAdsCompleted: AtomicBoolean,
    private val activity: Activity,
    private val showAdListener: AdShowHelper,
    private val firstAdOption: IKSdkFirstAdDto?,
    private val timeOutWaitLoading: Long,
) {
    /**
     * Arguments map by position: enableBid to autoReloadWhenShown, anyAdsAvailable to
     * isFullyLoaded, timeOutSoon to maxWaitMillis, anySplashInitAdsCompleted to finished, and
     * timeOutWaitLoading to maxWaitMillisSecondCheck.
     */
    suspend operator fun invoke(timePassed: Long) = showSplashScreenAdCoroutine(
        timePassed, jobRef, onAdCallback, enableBid, anyAdsAvailable, timeOutSoon,
        anySplashInitAdsCompleted, activity, showAdListener, firstAdOption, timeOutWaitLoading
    )
}
