package com.google.ik_sdk.applovin

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAdRevenueListener
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.listener.AdEventListener
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.loader.loadAdapterWithAppContext
import com.google.ik_sdk.tracking.AdEvents
import android.app.Activity
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.reward.RewardAdListener2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The MAX rewarded loader of the older per-network rewarded chain (reward.RewardAdLoader builds it
 * when AppLovin is present), with the members that its load listener (ApplovinRewardedListener), its
 * delayed load (delayedLoadCoroutine) and its show (ShowCachedRewardedLambda, RewardedShowListener,
 * ShowFailForwarder) use.
 */
class InterstitialAdLoader : AdLoader2(AdNetwork.AD_MAX) {
    override fun adType(): String = "reward"

    /** The listener of the ad being shown; [clearListener] drops it when the show ends. */
    var listener: AdEventListener? = null

    fun clearListener() {
        listener = null
    }

    fun logLoadEvent(message: String) = logError(message)

    /** Loads the units of [adapter] in [scope] with the application's context. */
    fun load(scope: CoroutineScope, adapter: IKAdapterDto, listener: AdLoadListener) {
        scope.launch { loadAdapterWithAppContext(this@InterstitialAdLoader, scope, adapter, listener) }
    }

    /** Suspends until the show of [ad] ends: its show listener releases it (destroyObject) on the hide or the failed display. */
    suspend fun awaitDismiss(ad: IKSdkBaseLoadedAd) {
        while (!ad.isRemove) delay(200)
    }

    fun createRevenueListener(placement: String): MaxAdRevenueListener = maxRevenueListener(adType(), "reward", placement)

    /** Shows the cached rewarded ad on [activity] for [screen] (ShowCachedRewardedLambda), as the reward show (reward.RewardShowFlow) starts it. */
    fun launchLoad(scope: CoroutineScope, activity: Activity, screen: String, listener: AdEventListener2) {
        scope.launchWithSupervisorJob(Dispatchers.Main, ShowCachedRewardedLambda(this, listener as RewardAdListener2, screen, activity))
    }
}

/** A MAX full-screen ad's paid event, to Adjust under [format] and to the SDK's trackers under [placement]. */
internal fun maxRevenueListener(adType: String, format: String, placement: String) = MaxAdRevenueListener { ad ->
    AdjustAdRevenue("applovin_max_sdk").apply {
        setRevenue(ad.revenue, "USD")
        setAdRevenueNetwork(ad.networkName)
        setAdRevenuePlacement(format)
        setAdRevenueUnit(ad.adUnitId ?: "unknown")
    }.run(Adjust::trackAdRevenue)
    AdEvents.trackPaidImpression(adType, ad.revenue, "USD", ad.adUnitId, ad.networkName ?: "unknown", format, placement)
}
