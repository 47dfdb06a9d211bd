package com.google.ik_sdk.reward

import android.app.Activity
import android.content.Context
import app.ads.AdsListener
import app.ads.RewardedAdsListener
import app.ads.TimedAdCallback
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.ik_sdk.loader.FullScreenAdController
import com.google.ik_sdk.loader.FullScreenAdLoader
import com.google.ik_sdk.loader.FullScreenShowEvents
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.RewardListener
import app.ads.AdLoadListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.google.ik_sdk.ads5.AdMobLoader
import com.google.ik_sdk.ads6.AdManagerRewardAdapter
import com.google.ik_sdk.applovin.AppLovinHelper
import com.google.ik_sdk.applovin.InterstitialAdLoader
import com.google.ik_sdk.banner3.FairBidAdapter
import com.google.ik_sdk.banner3.FairBidHelper

/** AdMob's rewarded loader: RewardedAd.load per unit; the show grants the reward through its listener. */
class RewardedAdMobLoader : FullScreenAdLoader(AdNetwork.AD_MOB, "reward") {
    override fun request(context: Context, adId: String, onLoaded: (Any) -> Unit, onFailed: (IKAdError) -> Unit) {
        RewardedAd.load(context, adId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) = onLoaded(ad)
            override fun onAdFailedToLoad(loadAdError: LoadAdError) = onFailed(IKAdError(loadAdError))
        })
    }

    override fun present(activity: Activity, ad: IKSdkBaseLoadedAd, events: FullScreenShowEvents) {
        val rewarded = ad.loadedAd as? RewardedAd
            ?: return events.onShowFailed(ad, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        rewarded.fullScreenContentCallback = contentCallback(ad, events)
        rewarded.show(activity) { events.onRewarded(ad) }
    }
}

/** The rewarded format: its config is the sdk reward table, its per-screen switch the prod reward table. */
object RewardAdController : FullScreenAdController() {
    override val instance: RewardAdController get() = this

    override val format: IKAdFormat get() = IKAdFormat.REWARD

    override val trackFormat: String get() = "reward"

    override val adMobLoader: Lazy<FullScreenAdLoader> = lazy { RewardedAdMobLoader() }

    override suspend fun getConfigDto(): IKSdkBaseDto? = mRepository?.getReward()

    override suspend fun screenEnabled(screen: String): Boolean? = mRepository?.getProdRewardDetail(screen)?.enable

    /** A rewarded show waits for its load: the user asked for it. */
    override val showTimeOut: Long? get() = null

    /** Shows a rewarded ad; [listener] hears showed, rewarded (before dismiss), dismiss or one failure. */
    suspend fun showAd(activity: Activity?, screen: String, listener: RewardedAdsListener?, callback: TimedAdCallback?) =
        showFullScreen(activity, screen, listener?.let { RewardedForwarder(it) }, callback, onReward = { listener?.onAdsRewarded() })

    /** The show events of a rewarded ad as [AdsListener] events. */
    private class RewardedForwarder(private val listener: RewardedAdsListener) : AdsListener {
        override fun onAdsDismiss() = listener.onAdsDismiss()
        override fun onAdsShowFail(error: IKAdError) = listener.onAdsShowFail(error)
        override fun onAdsShowed() = listener.onAdsShowed()
        override fun onAdsShowTimeout() = listener.onAdsShowTimeout()
    }

    // ─── the names of the older reward form (RewardAdLoader: RewardAdListener2, ads3's show, ads.AdLoadWorker) ───
    @JvmName("getLoaderInstance")
    fun getInstance(): RewardAdController = this

    fun logCallback(message: () -> String) = SdkLogger.logSdk("IKRewardC") { message() }

    /** Marks the format ready or not (a show's listener: showed sets it, dismiss and failure clear it). */
    fun setReadyShowAd(value: Boolean) { isReady = value }

    fun preloadAdsInternal(screen: String, listener: AdLoadListener?) = preloadAd(screen, listener)

    /** Whether one of the format's networks holds an ad; [checkOnlyPrimary] is not read. */
    suspend fun isAnyAdapterAvailable(checkOnlyPrimary: Boolean): Boolean = isAdReady(false)

    /**
     * Shows a rewarded ad on [activity] for [screen], loading one first when none is ready; [adListener]'s
     * wait (awaitReward) runs first, then it hears showed, rewarded, dismiss or the failure.
     */
    fun loadRewardAd(activity: Activity, screen: String, adListener: RewardListener?) {
        logCallback { "loadRewardAd with screen = $screen" }
        scope.launch {
            adListener?.awaitReward()
            showFullScreen(activity, screen, adListener?.let { RewardListenerForwarder(it) }, onReward = { adListener?.onAdsRewarded() })
        }
    }

    /** Loads the format for [screen] without showing it (the reward load job); [listener] hears loaded or the error. */
    fun loadRewardAd(screen: String, listener: AdLoadListener) = preloadAd(screen, listener)

    /** The show events of a rewarded ad as [RewardListener] events. */
    private class RewardListenerForwarder(private val listener: RewardListener) : AdsListener {
        override fun onAdsDismiss() = listener.onAdsDismiss()
        override fun onAdsShowFail(error: IKAdError) = listener.onAdsShowFail(error)
        override fun onAdsShowed() = listener.onAdsShowed()
    }

    // ─── the per-network loaders of the older reward show (RewardShowFlow), each built on first use ───
    val admobAdapter: Lazy<AdMobLoader> = lazy { AdMobLoader() }
    val adManagerAdapter: Lazy<AdManagerRewardAdapter> = lazy { AdManagerRewardAdapter() }
    internal val maxAdapter: Lazy<InterstitialAdLoader?> = lazy { if (AppLovinHelper.isSdkAvailable()) InterstitialAdLoader() else null }
    val fairBidAdapter: Lazy<FairBidAdapter?> = lazy { if (FairBidHelper.isSdkPresent()) FairBidAdapter() else null }

    /** Held by a reward show from its pick of a network to the end of its wait, one show at a time. */
    val mutex = Mutex()

    /** Adds to [listAdPriority] the priorities of [adLoader]'s ready rewarded ads younger than [idCount] hours. */
    suspend fun collectAdPriorities(listAdPriority: ArrayList<SDKAdPriorityDto>, adLoader: AdNetwork, idCount: Int) {
        com.google.ik_sdk.loader.AdLoader2.addReadyPriorities(listAdPriority, adLoader, when (adLoader) {
                AdNetwork.AD_MOB -> admobAdapter.value
                AdNetwork.AD_MANAGER -> adManagerAdapter.value
                AdNetwork.AD_MAX -> maxAdapter.value
                AdNetwork.AD_FAIR_BID -> fairBidAdapter.value
                else -> null
            }, idCount)
    }
}

/** The rewarded controller under the name of the older reward form. */
typealias RewardAdLoader = RewardAdController
