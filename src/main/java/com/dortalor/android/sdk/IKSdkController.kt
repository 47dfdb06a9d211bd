/*
 * Acts as the SDK's single public entry point and forwards nearly every call to a per-format
 * controller (app open, interstitial, reward, banner, inline banner, native, full-screen native),
 * to SdkLifecycleManager, or to the remote-config and Playgap holders. Caller listeners are
 * usually wrapped in adapter callbacks, and the work is launched on the shared mUiScope with the
 * dispatcher the step needs. Readiness checks come in three forms: suspend functions that query a
 * controller, blocking wrappers around them, and callback wrappers. The consent flow turns the UMP
 * callbacks into one suspended Boolean, with a 30-second fallback. In the splash flow,
 * showSplashScreenAd waits on loadCompletionSignal for whatever remains of the larger
 * open/interstitial time-out, then runShowFirstAd picks an app-open or interstitial show by
 * firstAdsType.
 */
package com.dortalor.android.sdk

import app.ads.AdLoadListener
import app.ads.AdLoadWithDataListener
import app.ads.AdsListener as AdShowListener
import app.ads.AdShowListener as AppOpenAdsCallback
import app.ads.RemoteConfigCallback
import app.ads.RemoteConfigFetchListener
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import applifecycle.ApplicationLifecycleCallback
import attribution.OnAttributionChangedListener
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.ik_sdk.ads.NetworkChangeObserver as ClaimNetworkObserver
import com.google.ik_sdk.ads.ClaimRewardsListenerImpl
import com.google.ik_sdk.ads.AppOpenAdListener as LoadAppOpenCallback
import com.google.ik_sdk.ads.LoggingAdListener as LoadNativeDisplayCallback
import com.google.ik_sdk.ads.PreloadBannerCallback
import com.google.ik_sdk.ads.PreloadBnBCallback
import com.google.ik_sdk.ads.PreloadNativeAdListener as PreloadNativeCallback
import com.google.ik_sdk.ads.PreloadNativeAdListener2 as PreloadNativeFullScreenCallback
import com.google.ik_sdk.ads.DataCallbackAdapter as RemoteConfigListenerAdapter
import com.google.ik_sdk.tracking.AdEvents
import com.google.ik_sdk.tracking.AnalyticsSender
import com.google.ik_sdk.appopen.AppOpenAdController
import com.google.ik_sdk.banner.BannerController
import com.google.ik_sdk.banner.BannerInlineController
import com.google.ik_sdk.base.AdsManager
import com.google.ik_sdk.ads3.RemoteConfigHolder
import com.google.ik_sdk.ads3.SdkConfigState
import com.google.ik_sdk.core.AdFormatMapper
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.core.SdkNetworkState
import com.google.ik_sdk.core.launchWithDispatcher
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.interstitial.InterstitialAdController
import com.google.ik_sdk.nativead.NativeAdController
import com.google.ik_sdk.nativead.getBestAvailableNative
import com.google.ik_sdk.nativead.loadNativeDisplayAd
import com.google.ik_sdk.nativead.NativeFullScreenController
import com.google.ik_sdk.reward.RewardAdController
import com.google.ik_sdk.splash.ShowFirstAdCallback
import com.google.ik_sdk.listener.AdMarker
import com.google.ik_sdk.ads.CallbackInvoker
import com.google.ik_sdk.ads.PremiumStateLoader
import com.google.ik_sdk.ads.AdShowHelper
import com.google.ik_sdk.ads3.InterstitialShowCoroutine
import com.google.ik_sdk.ads3.ShowAppOpenAdAction
import com.google.ik_sdk.storage.getStringPref
import com.google.ik_sdk.storage.putStringPref
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.utils.IKUtils
import io.playgap.sdk.PlaygapAds
import java.lang.ref.WeakReference
import kotlin.DeprecationLevel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import adobject.AdObjectHolder
import lifecycle.SdkLifecycleManager

/**
 * Main entry point of the SDK.
 * It provides methods for loading and showing various types of ads, including
 * App Open, Native, Banner, Interstitial, Reward and claim ads, and for the consent (CMP) flow.
 */

object IKSdkController : AdsManager() {

    /**
     * Fixed at false, so every app start event from logAppStartEvent reports
     * "first_ad_from_remote" as "false".
     */
    override fun getFromMetaFlow(): Boolean {
        return false
    }

    /** Checks on a background dispatcher whether another ad is currently showing. */
    override suspend fun isAnOtherAdsShowing(): Boolean = withContext(Dispatchers.Default) {
        // The check runs on Dispatchers.Default, so suspend callers on Main are not held by it.
        isAnOtherAdsCurrentlyShowing()
    }

    /**
     * Asynchronously checks if a reward ad is ready.
     *
     * This is the recommended way to check ad availability as it does not block the UI thread.
     *
     * @return `true` if an ad is loaded and ready to show, `false` otherwise.
     */

    suspend fun isRewardAdReadyAsync(): Boolean =
        RewardAdController.instance.isAdReady(false)

    /**
     * Asynchronously checks if an interstitial ad is ready.
     *
     * @return `true` if an ad is loaded and ready to show, `false` otherwise.
     */

    suspend fun isInterAdReadyAsync(): Boolean =
        InterstitialAdController.instance.isAdReady(false)

    /**
     * Asynchronously checks if a banner ad is ready.
     *
     * @return `true` if an ad is loaded and ready to show, `false` otherwise.
     */

    suspend fun isBannerAdReadyAsync(): Boolean =
        BannerController.instance.isAdReady(false)

    /**
     * Asynchronously checks if a native ad is ready.
     *
     * @return `true` if an ad is loaded and ready to show, `false` otherwise.
     */

    suspend fun isNativeAdReadyAsync(): Boolean =
        NativeAdController.instance.isAdReady(false)

    /**
     * Asynchronously checks if an App Open ad is ready.
     *
     * @return `true` if an App Open ad is loaded and ready to show, `false` otherwise.
     */

    suspend fun isAppOpenAdReadyAsync(): Boolean =
        AppOpenAdController.instance.isAdReady(false)

    @Deprecated(
        message = "This function may block the UI thread. Use " + "isRewardAdReadyAsync instead.",
        replaceWith = ReplaceWith("isAppOpenAdReadyAsync()"),
        level = DeprecationLevel.WARNING
    )
    @JvmStatic
    fun isAppOpenAdReady(): Boolean {
        // PremiumStateLoader writes its answer into this BooleanRef, and the method returns
        // element after the load; if the loader never sets it, the result stays at the BooleanRef
        // default of false.
        val r = Ref.BooleanRef()
        // runBlocking holds the calling thread until the load returns, so calling this from the
        // main thread stalls the UI for the whole load.
        runBlocking(Dispatchers.Default) {
            PremiumStateLoader(r).load()
        }
        return r.element
    }

    @Deprecated(
        message = "This function may block the UI thread. Use " + "isRewardAdReadyAsync instead.",
        replaceWith = ReplaceWith("isBannerAdReadyAsync()"),
        level = DeprecationLevel.WARNING
    )
    @JvmStatic
    fun isBannerAdReady(): Boolean {
        // Blocks the caller until BannerController answers; the answer is the same as
        // isBannerAdReadyAsync().
        return runBlocking(Dispatchers.Default) {
            isBannerAdReadyAsync()
        }
    }

    @Deprecated(
        message = "This function may block the UI thread. Use " + "isRewardAdReadyAsync instead.",
        replaceWith = ReplaceWith("isNativeAdReadyAsync()"),
        level = DeprecationLevel.WARNING
    )
    @JvmStatic
    fun isNativeAdReady(): Boolean {
        // Blocks the caller until NativeAdController answers; the answer is the same as
        // isNativeAdReadyAsync().
        return runBlocking(Dispatchers.Default) {
            isNativeAdReadyAsync()
        }
    }

    @JvmStatic
    suspend fun isBannerInlineAdReady(
    ): Boolean = BannerInlineController.instance.isAdReady(false)

    /**
     * Requests the consent information and shows the consent form when required.
     *
     * @return `true` if ads may be requested, `false` otherwise.
     */
    suspend fun requestCMPForm(activity: Activity?): Boolean {
        showLogSdk("requestCMPForm") { "call request consent form from publisher" }
        // The request always marks the user as not under the age of consent.
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        // Bridges the UMP callbacks into a suspension; only the first complete() takes effect, and
        // later ones are ignored.
        val consentResult = CompletableDeferred<Boolean>()
        // Delivers the result once; cleared after the first call.
        var callbackFunction: ((Boolean) -> Unit)? = { consentResult.complete(it) }
        // Set by either UMP callback, so the 30-second timer can tell that the consent info
        // request has answered.
        var isFormChecked = false

        if (activity != null) {
            AdEvents.trackEvent("cmp_track", "action" to "check")
            // Consent information is fetched with the application context, while the request and
            // form use the activity.
            val consentInformation = UserMessagingPlatform.getConsentInformation(activity.applicationContext)
            // On success the form is loaded and shown only when UMP says one is required; its
            // dismissal callback then decides the result.
            consentInformation.requestConsentInfoUpdate(activity, params, {
                showLogSdk("requestCMPForm") { " initialize consent form" }
                AdEvents.trackEvent("cmp_track", "action" to "needed")
                isFormChecked = true
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                    // canRequestAds() after the form closes decides the outcome: true also starts
                    // the Mobile Ads SDK, and false only reports the denial.
                    if (consentInformation.canRequestAds()) {
                        showLogSdk("requestCMPForm") { "show consent form can load ads" }
                        AdEvents.trackEvent("cmp_track", "action" to "confirmed")
                        callbackFunction?.invoke(true)
                        callbackFunction = null
                        initializeMobileAdsSdk()
                    } else {
                        showLogSdk("requestCMPForm") { "show consent form load ads denied" }
                        AdEvents.trackEvent("cmp_track", "action" to "confirm_fail")
                        callbackFunction?.invoke(false)
                        callbackFunction = null
                    }
                }
            }) {
                // A failed consent info request is treated as permission to load ads, and the
                // result is true without showing any form.
                showLogSdk("requestCMPForm") { "request consent info fail --> load form fail --> CMP initialize can load ads" }
                AdEvents.trackEvent("cmp_track", "action" to "no_need")
                isFormChecked = true
                callbackFunction?.invoke(true)
                callbackFunction = null
            }
            // Lets ads load if the consent flow never answers.
            mUiScope.launchWithSupervisorJob {
                // After 30000 ms, true is delivered only if neither UMP callback has run. Once the
                // info request has answered, a form that is still open keeps the caller waiting
                // past the timer.
                delay(30000L)
                if (!isFormChecked) {
                    showLogSdk("requestCMPForm") { "TIME OUT REQUEST CONSENTFORM" }
                    callbackFunction?.invoke(true)
                    callbackFunction = null
                }
            }
            // Suspends until one of the three paths completes consentResult.
            return consentResult.await()
        }

        // Without an activity no consent request is made and the result is false at once.
        callbackFunction?.invoke(false)
        callbackFunction = null
        return consentResult.await()
    }

    private fun initializeMobileAdsSdk() {
        showLogSdk("initializeMobileAdsSdk") { "start" }
        // initMobileAdsSdk is launched and not awaited, so requestCMPForm returns before the SDK
        // finishes initialising.
        mUiScope.launchWithSupervisorJob {
            initMobileAdsSdk()
        }
    }

    /** Returns the native display ad that is currently available, if any. */
    suspend fun getNativeDisplayAdAsync(): AdObjectHolder? {
        // The choice among loaded native ads is made by getBestAvailableNative, and null means
        // none is available.
        val r = NativeAdController.instance.getBestAvailableNative()
        return r
    }

    /**
     * Checks whether the given screen name is configured for the given ad format.
     */

    suspend fun isScreenNameAvailable(
        format: IKAdFormat, screenName: String

    ): Boolean {
        showLogSdk("isScreenNameAvailable") {
            "$screenName $format"
        }
        // The configuration lookup runs on Dispatchers.Default.
        return withContext(Dispatchers.Default) {
            isScreenAvailable(format, screenName)
        }
    }

    /**
     * Shows the claim confirm ad when Playgap has unclaimed rewards.
     *
     * @param activity The activity context.
     * @param listener A listener notified when the ad cannot be shown.
     */

    @JvmStatic
    suspend fun showClaimConfirmAdAsync(
        activity: Activity?, listener: AdShowListener? = null
    ) {
        showLogSdk("showClaimConfirmAd") {
            "start"
        }
        // Checks run in order: activity, connectivity, another ad already showing, unclaimed
        // rewards. Each failure reports an IKAdError with code 0 and returns without calling
        // Playgap.
        if (activity == null) {
            showLogSdk("showClaimConfirmAd") {
                "context null"
            }
            listener?.onAdsShowFail(IKAdError(0, "Context null"))
            return
        }
        if (!IKUtils.isConnectionAvailable()) {
            showLogSdk("showClaimConfirmAd") {
                "connect fail"
            }
            listener?.onAdsShowFail(IKAdError(0, "connect fail"))
            return
        }
        // Another ad on screen blocks the claim ad, so two full-screen ads are not stacked.
        if (isAnOtherAdsShowing()) {
            showLogSdk("showClaimConfirmAd") {
                "connect fail"
            }
            listener?.onAdsShowFail(IKAdError(0, "connect fail"))
            return
        }
        // checkRewards() may return null, and isNullOrEmpty then covers both a null result and an
        // empty unclaimed list.
        val unClaimReward = PlaygapAds.checkRewards()?.unclaimed
        if (unClaimReward.isNullOrEmpty()) {
            showLogSdk("showClaimConfirmAd") {
                "no data"
            }
            listener?.onAdsShowFail(IKAdError(0, "No data"))
            return
        }
        // ClaimRewardsListenerImpl receives the caller's listener, which may be null, and reports
        // the claim outcome.
        PlaygapAds.claimRewards(
            activity, ClaimRewardsListenerImpl(listener)
        )
    }

    @Deprecated(
        message = "Use showSplashScreenAd directly within your coroutine context instead.",
        replaceWith = ReplaceWith(
            "CoroutineScope(Dispatchers.Main).launch { showSplashScreenAd(activity, listener) }",
            "kotlinx.coroutines.launch",
            "kotlinx.coroutines.Dispatchers"
        )
    )
    @JvmStatic
    fun showSplashScreenAdNor(activity: Activity?, listener: AdShowListener?): Job? {
        showLogSdk("showSplashScreenAdNor") { "start" }
        // Holds the inner job returned by showSplashScreenAd; it stays null when that call returns
        // null, and join and cancel then do nothing.
        var splashJob: Job? = null
        // The returned outer job waits on the inner one, and its finally block cancels the inner
        // job, so cancelling the returned job also stops the splash show.
        return mUiScope.launchWithSupervisorJob {
            splashJob = showSplashScreenAd(activity, listener)
            try {
                splashJob?.join()
            } finally {
                splashJob?.cancel()
            }
        }
    }

    private fun runShowFirstAd(activity: Activity, callback: ShowFirstAdCallback?) {
        showLogSdk("runningShowFirstAd") { "start" }
        // The choice runs on Dispatchers.Default, and each show then switches to Main inside its
        // core method.
        mUiScope.launchWithDispatcher(Dispatchers.Default) {
            // When the first ad is disabled nothing is shown and the callback reports a failure.
            if (disableFirstAd) {
                callback?.onAdsShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
                return@launchWithDispatcher
            }
            // Only the exact value "open" picks the app-open ad; any other value, including an
            // empty one, picks an interstitial with force false, both under screen "first_ad".
            if (firstAdsType == "open") {
                showAppOpenAdCore(activity, "first_ad", callback)
            } else {
                showInterstitialAdCore(activity, "first_ad", false, callback)
            }
        }
    }

    /** Remaining time to wait for the first ad, measured from [startTime]. */
    private suspend fun getTimeOut(startTime: Long, openAdTimeOut: Long, interAdTimeOut: Long): Long =
        withContext(Dispatchers.Default) {
            (maxOf(openAdTimeOut, interAdTimeOut) - (System.currentTimeMillis() - startTime)).coerceAtLeast(0L)
        }

    /** Logs the time elapsed since [startTime] and returns it. */
    fun logAdEvent(eventName: String, startTime: Long): Long {
        // Duration is wall-clock milliseconds, so it shifts if the device clock changes between
        // the two readings.
        val duration = System.currentTimeMillis() - startTime
        showLogSdk("logAdEvent") { "$eventName $duration" }
        return duration
    }

    private fun showAppOpenAdCore(activity: Activity?, screen: String, callback: ShowFirstAdCallback?) {
        showLog("showAppOpenAd_2") { "start $screen" }
        // The reference is read at once, so the local simply holds the passed activity or null.
        val weakActivity = WeakReference(activity).get()
        if (weakActivity == null) {
            showLog("showAppOpenAd_2") { "context null $screen" }
            // A null activity is reported as CONTEXT_NOT_VALID through the callback, and no show
            // is launched.
            callback?.onAdsShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        // The show is switched to Main because it presents UI from the activity.
        mUiScope.launchWithDispatcher(Dispatchers.Main) {
            AppOpenAdController.instance.showAd(weakActivity, screen, callback)
        }
    }

    private fun showInterstitialAdCore(
        activity: Activity?,
        screen: String,
        force: Boolean,
        callback: ShowFirstAdCallback?
    ) {
        showLog("showInterstitialAd_2") { "start $screen" }
        val weakActivity = WeakReference(activity).get()
        if (weakActivity == null) {
            showLog("showInterstitialAd_2") { "context null $screen" }
            // A null activity is reported as CONTEXT_NOT_VALID, and no show is launched.
            callback?.onAdsShowFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        mUiScope.launchWithDispatcher(Dispatchers.Main) {
            // force is passed through unchanged; the first-ad path always passes false.
            InterstitialAdController.instance.showAd(weakActivity, screen, force, callback)
        }
    }

    internal fun showLogSdk(name: String, message: () -> Any?) {
        // Every message is tagged with the method name under the "IKSdkController" tag; message()
        // runs only when SdkLogger evaluates the outer lambda.
        SdkLogger.logSdk("IKSdkController") { "$name: ${message()}" }
    }

    /**
     * This and the similar methods below pass their arguments straight to SdkLifecycleManager,
     * which holds the resume-ad, lifecycle and network callback state.
     */
    @JvmStatic
    fun addActivityEnableShowResumeAd(vararg activity: Class<*>) {
        SdkLifecycleManager.addActivityEnableShowResumeAd(*activity)
    }

    @JvmStatic
    fun addActivityLifecycleCallbacks(callbacks: Application.ActivityLifecycleCallbacks) {
        SdkLifecycleManager.addActivityLifecycleCallbacks(callbacks)
    }

    @JvmStatic
    fun addOnNetworkConnectivityCallback(callback: ConnectivityManager.NetworkCallback) {
        SdkLifecycleManager.addOnNetworkConnectivityCallback(callback)
    }

    @JvmStatic
    fun clearActivityEnableShowResumeAd() {
        SdkLifecycleManager.clearActivityEnableShowResumeAd()
    }

    @JvmStatic
    fun clearActivityLifecycleCallbacks() {
        SdkLifecycleManager.clearActivityLifecycleCallbacks()
    }

    @JvmStatic
    fun clearApplicationLifecycleCallback() {
        SdkLifecycleManager.clearApplicationLifecycleCallback()
    }

    @JvmStatic
    fun clearOnNetworkConnectivityCallback() {
        SdkLifecycleManager.clearOnNetworkConnectivityCallback()
    }

    @JvmStatic
    fun getAppOpenAdsCallback(): AppOpenAdsCallback? {
        return SdkLifecycleManager.getAppOpenAdsCallback()
    }

    @JvmStatic
    fun getOtherConfigData(): HashMap<String, Any> {
        // Returns SdkConfigState.otherConfigData as exposed by that holder.
        return SdkConfigState.otherConfigData
    }

    /**
     * Shows the claim confirm ad whenever the Playgap network observer reports a change.
     */
    @JvmStatic
    fun handleShowClaimAd(activity: Activity?, scope: CoroutineScope?) {
        // Both early returns are silent, and no error reaches the caller.
        if (activity == null) {
            return
        }
        if (!InterstitialAdController.instance.canShowClaimAd()) {
            return
        }
        // Falls back to mUiScope when no scope is given, so the collector then lives as long as
        // that shared scope.
        val claimScope = scope ?: mUiScope
        // The LongRef and the channel are handed to the observer, which holds them and sends on
        // the channel for this collector.
        val lastNetworkEventTime = Ref.LongRef()
        // A buffered channel lets the observer send several signals before send has to suspend.
        val claimChannel = Channel<Boolean>(Channel.BUFFERED)
        PlaygapAds.registerNetworkObserver(
            activity, ClaimNetworkObserver(claimScope, lastNetworkEventTime, claimChannel)
        )
        claimScope.launch {
            // Each received value triggers one showClaimConfirmAdAsync without a listener, and the
            // value itself is ignored. The loop ends only when the channel is closed or claimScope
            // is cancelled.
            for (signal in claimChannel) {
                showClaimConfirmAdAsync(activity)
            }
        }
    }

    @JvmStatic
    fun loadAndShowSplashScreenAdNonAsync(activity: Activity?, listener: AdShowListener?) {
        showLog("loadAndShowSplashScreenAdNonAsync") { "start" }
        // Fire-and-forget: the caller gets no job, and the listener is the only way to learn the
        // outcome.
        mUiScope.launchWithDispatcher(Dispatchers.Main) {
            loadAndShowSplashScreenAd(activity, listener)
        }
    }

    @JvmStatic
    fun loadAppOpenAd(listener: AdLoadListener?) {
        showLogSdk("loadAppOpenAd") { "start" }
        // App-open loads from this entry point always use the screen name "inapp".
        AppOpenAdController.instance.loadAd("inapp", LoadAppOpenCallback(listener))
    }

    @JvmStatic
    fun loadNativeDisplayAd(screen: String, listener: AdLoadWithDataListener?) {
        showLogSdk("loadNativeDisplayAd") { "start $screen" }
        // The screen name goes both to the controller and to the wrapping callback.
        NativeAdController.instance.loadNativeDisplayAd(screen, LoadNativeDisplayCallback(listener, screen))
    }

    @JvmStatic
    fun loadSplashScreenAd(activity: Activity?, listener: AdLoadListener?) {
        val activityReference = WeakReference(activity)
        // The application context, the activity from the reference, and the original activity are
        // all captured before launching, and all three go to loadSplashAd.
        val context: Context? = activityReference.get()?.applicationContext
        val weakActivity = activityReference.get()
        showLogSdk("loadSplashScreenAd") { "start" }
        mUiScope.launchWithDispatcher(Dispatchers.Main) {
            loadSplashAd(context, listener, weakActivity, activity)
        }
    }

    @JvmStatic
    fun preloadBannerAd(screen: String, listener: AdLoadListener?) {
        showLogSdk("preloadBannerAd") { "start $screen" }
        // The screen name goes both to the controller and to the wrapping callback; the same holds
        // for the other preload methods.
        BannerController.instance.preloadAd(screen, PreloadBannerCallback(listener, screen))
    }

    @JvmStatic
    fun preloadBnBAd(screen: String, listener: AdLoadListener?) {
        showLogSdk("preloadBnBAd") { "start $screen" }
        BannerInlineController.instance.preloadAd(screen, PreloadBnBCallback(listener, screen))
    }

    @JvmStatic
    fun preloadNativeAd(screen: String, listener: AdLoadListener?) {
        showLogSdk("preloadNativeAd") { "start $screen" }
        NativeAdController.instance.preloadAd(screen, PreloadNativeCallback(listener, screen))
    }

    @JvmStatic
    fun preloadNativeAdFullScreen(screen: String, listener: AdLoadListener?) {
        showLogSdk("preloadNativeAdFullScreen") { "start $screen" }
        NativeFullScreenController.instance.preloadAd(screen, PreloadNativeFullScreenCallback(listener, screen))
    }

    @JvmStatic
    fun pxc(activity: Activity?, callback: () -> Unit) {
        SdkLifecycleManager.pxc(activity, callback)
    }

    @JvmStatic
    fun reloadNetworkState(context: Context) {
        SdkLifecycleManager.reloadNetworkState(context)
    }

    @JvmStatic
    fun removeActivityEnableShowResumeAd(vararg activity: Class<*>) {
        SdkLifecycleManager.removeActivityEnableShowResumeAd(*activity)
    }

    @JvmStatic
    fun removeActivityLifecycleCallbacks(callbacks: Application.ActivityLifecycleCallbacks) {
        SdkLifecycleManager.removeActivityLifecycleCallbacks(callbacks)
    }

    @JvmStatic
    fun removeAppOpenAdsCallback() {
        SdkLifecycleManager.removeAppOpenAdsCallback()
    }

    @JvmStatic
    fun removeOnNetworkConnectivityCallback(callback: ConnectivityManager.NetworkCallback) {
        SdkLifecycleManager.removeOnNetworkConnectivityCallback(callback)
    }

    @JvmStatic
    fun removeOnRemoteConfigDataListener() {
        // Clears whichever listener either setOnRemoteConfigDataListener overload stored.
        RemoteConfigHolder.remoteConfigListener = null
    }

    @JvmStatic
    fun setAppOpenAdsCallback(callback: AppOpenAdsCallback) {
        SdkLifecycleManager.setAppOpenAdsCallback(callback)
    }

    @JvmStatic
    fun setApplicationLifecycleCallback(callback: ApplicationLifecycleCallback?) {
        SdkLifecycleManager.setApplicationLifecycleCallback(callback)
    }

    @JvmStatic
    fun setEnableShowLoadingResumeAds(enable: Boolean) {
        SdkLifecycleManager.setEnableShowLoadingResumeAds(enable)
    }

    @JvmStatic
    fun setEnableShowResumeAds(enable: Boolean) {
        SdkLifecycleManager.setEnableShowResumeAds(enable)
    }

    /** A time-out is only applied when it is longer than 10 seconds. */
    @JvmStatic
    fun setEnableTimeOutInterAd(enable: Boolean, timeOut: Long = 30000L) {
        // The enable flag is always stored, but the time-out is replaced only when it is above
        // 10000 ms. For example, 8000 keeps the previous value and 12000 is stored.
        SdkLifecycleManager.mEnableTimeOutShowInterstitialAd = enable
        if (timeOut > 10000L) {
            SdkLifecycleManager.mTimeOutShowInterstitialAd = timeOut
        }
    }

    /** A time-out is only applied when it is longer than 5 seconds. */
    @JvmStatic
    fun setEnableTimeOutOpenAd(enable: Boolean, timeOut: Long = 25000L) {
        SdkLifecycleManager.mEnableTimeOutShowOpenAd = enable
        // Only values above 5000 ms replace the stored open-ad time-out. For example, 4000 is
        // ignored, while 6000 is stored and later feeds getTimeOut.
        if (timeOut > 5000L) {
            SdkLifecycleManager.mTimeOutShowOpenAd = timeOut
        }
    }

    @JvmStatic
    fun setOnAttributionChangedListener(value: OnAttributionChangedListener) {
        SdkLifecycleManager.setOnAttributionChangedListener(value)
    }

    @JvmStatic
    fun setOnRemoteConfigDataListener(listener: RemoteConfigFetchListener?) {
        // A fetch listener is adapted through RemoteConfigListenerAdapter, while the
        // RemoteConfigCallback overload is stored as given.
        RemoteConfigHolder.remoteConfigListener = RemoteConfigListenerAdapter(listener)
    }

    @JvmStatic
    fun setOnRemoteConfigDataListener(listener: RemoteConfigCallback?) {
        RemoteConfigHolder.remoteConfigListener = listener
    }

    @JvmStatic
    fun showAppOpenAd(activity: Activity?, screen: String = "inapp", callback: AdShowListener) {
        showLog("showAppOpenAd") { "start" }
        // Without a screen argument the show uses "inapp", the same name loadAppOpenAd uses.
        showAppOpenAdInternal(activity, screen, callback)
    }

    @JvmStatic
    fun showClaimConfirmAd(
        activity: Activity?,
        listener: AdShowListener? = null,
        scope: CoroutineScope? = null
    ) {
        (scope ?: mUiScope).launch {
            // Runs in the given scope or in mUiScope, and the caller gets no job back.
            showClaimConfirmAdAsync(activity, listener)
        }
    }

    @JvmStatic
    fun showClaimConfirmAd(activity: Activity?, listener: AdShowListener? = null) {
        mUiScope.launch {
            showClaimConfirmAdAsync(activity, listener)
        }
    }

    @JvmStatic
    fun isAppOpenAdReadyAsync(callback: (Boolean) -> Unit) {
        mUiScope.launchWithSupervisorJob {
            // The readiness result is handed to the callback through CallbackInvoker and not
            // through isAppOpenAdReadyAsync().
            CallbackInvoker(callback).invoke()
        }
    }

    @JvmStatic
    fun isBannerAdReadyAsync(callback: (Boolean) -> Unit) {
        mUiScope.launchWithSupervisorJob {
            // The callback runs inside the mUiScope coroutine, on whatever dispatcher that scope
            // uses; the same holds for the other callback checks.
            callback(isBannerAdReadyAsync())
        }
    }

    @JvmStatic
    fun isInterAdReadyAsync(callback: (Boolean) -> Unit) {
        mUiScope.launchWithSupervisorJob {
            callback(isInterAdReadyAsync())
        }
    }

    @JvmStatic
    fun isNativeAdReadyAsync(callback: (Boolean) -> Unit) {
        mUiScope.launchWithSupervisorJob {
            callback(isNativeAdReadyAsync())
        }
    }

    @JvmStatic
    fun isRewardAdReadyAsync(callback: (Boolean) -> Unit) {
        mUiScope.launchWithSupervisorJob {
            callback(isRewardAdReadyAsync())
        }
    }

    /**
     * Loads the splash screen ad and then shows it.
     *
     * @return the job showing the ad, or `null` if it could not be started.
     */
    suspend fun loadAndShowSplashScreenAd(activity: Activity?, listener: AdShowListener?): Job? {
        showLog("loadAndShowSplashScreenAd") { "start" }
        // loadSplashScreenAd only launches the load and returns, so showSplashScreenAd is what
        // waits for loading to finish, bounded by the time-out.
        loadSplashScreenAd(activity, null)
        return showSplashScreenAd(activity, listener)
    }

    override fun setUserProperty(key: String, value: String) {
        // Fire-and-forget: the property is sent by AnalyticsSender inside mUiScope after this
        // method returns.
        mUiScope.launchWithSupervisorJob {
            AnalyticsSender.setUserProperty(key, value)
        }
    }

    /**
     * Shows the splash screen ad.
     *
     * @return the job showing the ad, or `null` if the activity is no longer valid.
     */
    suspend fun showSplashScreenAd(activity: Activity?, listener: AdShowListener?): Job? {
        showLogSdk("showSplashScreenAd") { "start" }
        // Stores the splash activity's class name under "splash_name_shf", and any failure to
        // write it is ignored.
        runCatching {
            if (activity != null) {
                putStringPref("splash_name_shf", activity.javaClass.name)
            }
        }
        // Sends the "pre_show" app start event with zero time and priority before the time-out
        // clock starts.
        logAppStartEvent("app_start_track", 0L, 0, "pre_show", "", null)
        val startTime = System.currentTimeMillis()
        var splashJob: Job? = null
        // A one-shot failure path: it logs the elapsed time, cancels splashJob and forwards the
        // error. Setting it to null after use means the listener gets at most one failure from
        // here.
        var onShowFail: ((IKAdError) -> Unit)? = { error ->
            logAdEvent("showSplashScreenAd", startTime)
            splashJob?.cancel()
            listener?.onAdsShowFail(error)
        }
        val weakActivity = WeakReference(activity).get()
        // A null activity fails immediately with CONTEXT_NOT_VALID and returns null without
        // waiting for the load.
        if (weakActivity == null) {
            onShowFail?.invoke(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            onShowFail = null
            return null
        }
        return withContext(Dispatchers.Default) {
            // The result of the wait is ignored, so the first ad is tried both when loading
            // signals completion and when the remaining time runs out.
            withTimeoutOrNull(
                getTimeOut(
                    startTime,
                    SdkLifecycleManager.mTimeOutShowOpenAd,
                    SdkLifecycleManager.mTimeOutShowInterstitialAd
                )
            ) {
                loadCompletionSignal.await()
            }
            // runShowFirstAd only launches its own coroutine, so splashJob completes once that
            // launch is made and the show carries on in that other coroutine.
            splashJob = mUiScope.launch {
                runShowFirstAd(weakActivity, object : ShowFirstAdCallback(listener) {
                    override fun onAdsShowFail(error: IKAdError) {
                        onShowFail?.invoke(error)
                        onShowFail = null
                    }
                })
            }
            // The value of withContext, and so the method's result, is the launched job.
            splashJob
        }
    }

    /** The first-ad trackers' name for [logAppStartEvent]; [adNetwork] is the shown format (sub_ad_format). */
    suspend fun trackAdEvent(type: String, time: Long, requestNumber: Int, adStatus: String, adNetwork: String, error: IKAdError?) =
        logAppStartEvent(type, time, requestNumber, adStatus, adNetwork, error)

    /** Sends an app start tracking event with the network type and the last remote config time. */
    private suspend fun logAppStartEvent(
        eventName: String,
        time: Long,
        priority: Int,
        adStatus: String,
        subAdFormat: String,
        error: IKAdError?
    ) {
        // An unknown network type is sent as an empty string, not omitted.
        val networkType = SdkNetworkState.currentNetworkType?.networkType ?: ""
        // Any failure reading the last remote config time becomes an empty string, so the event is
        // still sent.
        val lastRemoteTime = runCatching {
            getStringPref("last_time_get_remote_config")
        }.getOrDefault("")
        val params = ArrayList<Pair<String, String>>()
        params.add("time" to time.toString())
        params.add("network_type" to networkType)
        params.add("ad_status" to adStatus)
        params.add("sub_ad_format" to subAdFormat)
        // ad_format is derived from the sub format by AdFormatMapper, so both stay consistent in
        // every event.
        params.add("ad_format" to AdFormatMapper.toAdFormatType(subAdFormat))
        params.add("lt_remote" to lastRemoteTime)
        params.add("first_ad_from_remote" to getFromMetaFlow().toString())
        params.add("priority" to priority.toString())
        // The error code and message are added only when an error is given, so success events
        // carry eight parameters and failures ten.
        if (error != null) {
            params.add("error_code" to error.code.toString())
            params.add("message" to error.message)
        }
        // The list is spread into trackEvent's vararg of name and value pairs.
        AdEvents.trackEvent(eventName, *params.toTypedArray())
    }

    /**
     * The first-ad shows of the splash flow's first-ad path (ads.runShowFirstAd), whose listener is its
     * ShowOpenAdListener: the gated app-open show (ads3.ShowAppOpenAdAction) and interstitial show
     * (ads3.InterstitialShowCoroutine, [force] showing it where the screen is switched off), on Main.
     */
    internal fun showAppOpenAdCore(activity: Activity, screen: String, callback: AdMarker) {
        // Unlike the private overload, this one takes a non-null activity and an AdMarker, and
        // runs ShowAppOpenAdAction through its invoke operator on Main.
        mUiScope.launchWithDispatcher(Dispatchers.Main) {
            ShowAppOpenAdAction(callback, this@IKSdkController, screen, activity)()
        }
    }

    internal fun showInterstitialAdCore(activity: Activity, screen: String, force: Boolean, callback: AdMarker) {
        mUiScope.launchWithDispatcher(Dispatchers.Main) {
            // The interstitial counterpart: it builds InterstitialShowCoroutine with force and
            // invokes it on Main.
            InterstitialShowCoroutine(callback, this@IKSdkController, screen, activity, force)()
        }
    }

    /** Shows the first ad for the splash flow's listener (ads.showSplashTimeoutCoroutine): ads.runShowFirstAd, off Main. */
    internal fun showFirstAd(activity: Activity, listener: AdShowHelper) {
        mUiScope.launchWithDispatcher(Dispatchers.Default) {
            // The fully qualified name calls the package-level runShowFirstAd in
            // com.google.ik_sdk.ads, not this object's private runShowFirstAd.
            com.google.ik_sdk.ads.runShowFirstAd(activity, listener)
        }
    }
}
