package com.google.ik_sdk.applovin

import com.applovin.mediation.MaxAdRevenueListener
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.interstitial.InterstitialAdLoader
import com.google.ik_sdk.listener.AdEventListener
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.loader.loadAdapterWithAppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.app.Activity
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.interstitial.InterAdCallback
import kotlinx.coroutines.Dispatchers

/**
 * The MAX interstitial loader of the older per-network interstitial chain
 * (interstitial.AdMobInterstitialFactory builds it when AppLovin is present), with the members
 * that its load listener (MaxInterstitialLoadListener), its delayed load (delayedLoadCoroutine2) and its
 * show (ShowAdCoroutine) use.
 */
class AdMaxLoader2 : InterstitialAdLoader(AdNetwork.AD_MAX) {
    /** The listener that a shown ad's events go to when the ad holds none of its own. */
    var adListener: AdEventListener? = null

    fun logFailure(message: String) = logError(message)

    /** Loads the units of [data] in [scope] with the application's context; no adapter fails with NO_DATA_TO_LOAD_AD. */
    fun loadAdInScope(scope: CoroutineScope, data: IKAdapterDto?, listener: AdLoadListener) {
        if (data == null) return listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        scope.launch { loadAdapterWithAppContext(this@AdMaxLoader2, scope, data, listener) }
    }

    // ─── the show (ShowAdCoroutine, HideAdAction, ShowFailureCallback) ───
    /** The listener of the ad being shown; [release] drops it when the show ends. */
    var showListener: AdEventListener? = null

    /** The network's name as the show events report it. */
    val adFormatName: String get() = adNetwork.value

    fun release() {
        showListener = null
    }

    /** The best cached ad, at most [timeExpired] hours old. */
    suspend fun load(timeExpired: Int): IKSdkBaseLoadedAd? = awaitAd(timeExpired)

    fun createRevenueListener(placement: String): MaxAdRevenueListener = maxRevenueListener(adType(), "inter", placement)

    /** [loadAdInScope] under the name of the older first-ad load (interstitial.loadFirstAds). */
    fun loadAd(scope: CoroutineScope, adapter: IKAdapterDto, listener: AdLoadListener) = loadAdInScope(scope, adapter, listener)

    /** Shows the best cached interstitial on [activity] for [placement] (ShowAdCoroutine), as the older show (interstitial.ShowAdsCoroutine) starts it. */
    fun loadAd(scope: CoroutineScope, activity: Activity, placement: String, scriptName: String, callback: InterAdCallback) {
        scope.launchWithSupervisorJob(Dispatchers.Main) { ShowAdCoroutine(this@AdMaxLoader2, callback, placement, scriptName, activity).show() }
    }
}
