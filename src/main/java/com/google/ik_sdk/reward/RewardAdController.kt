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

    override val adMobLoader: FullScreenAdLoader by lazy { RewardedAdMobLoader() }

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
}
