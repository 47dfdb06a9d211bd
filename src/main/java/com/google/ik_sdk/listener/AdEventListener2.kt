package com.google.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError

abstract class AdEventListener2 {
    /**
     * Only onAdRequested has a default empty body that subclasses may skip. Every other event must
     * be implemented.
     */
    open fun onAdRequested(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {}
    abstract fun onAdReady(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    )
    abstract fun onAdShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    )
    abstract fun onAdClosed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    )
    /**
     * There are two failure reports: this one carries an IKAdError, and onAdFailedWithCode carries
     * a raw code and the ad UUID.
     */
    abstract fun onAdFailed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError
    )
    abstract fun onAdFailedWithCode(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        code: Int,
        adUUID: String
    )

    /** An impression, reported as [onAdClosed] (the trackers' impression event). */
    open fun onAdImpression(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        onAdClosed(adNetworkName, screen, scriptName, adUUID)

    /** A click, reported as [onAdReady] (the trackers' click event). */
    open fun onAdClicked(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        onAdReady(adNetworkName, screen, scriptName, adUUID)

    /** A granted reward, reported as [onAdRequested] (the trackers' rewarded event). */
    open fun onAdRewarded(adNetworkName: String, screen: String, scriptName: String, adUUID: String) =
        onAdRequested(adNetworkName, screen, scriptName, adUUID)

    // ─── the events with the network enum, under the names of the MAX rewarded show (applovin.RewardedShowListener, ShowCachedRewardedLambda) ───
    fun onAdReady(adNetwork: AdNetwork, placement: String = "", adUnit: String = "", adUnitId: String? = null) =
        onAdReady(adNetwork.value, placement, adUnit, adUnitId.orEmpty())

    fun onAdShowed(adNetwork: AdNetwork, placement: String, adUnit: String, adUnitId: String) =
        onAdShowed(adNetwork.value, placement, adUnit, adUnitId)

    fun onAdClosed(adNetwork: AdNetwork, placement: String, adUnit: String, adUnitId: String?) =
        onAdClosed(adNetwork.value, placement, adUnit, adUnitId.orEmpty())

    fun onAdRequested(adNetwork: AdNetwork, placement: String, adUnit: String, adUnitId: String) =
        onAdRequested(adNetwork.value, placement, adUnit, adUnitId)

    fun onAdFailed(adNetwork: AdNetwork, placement: String, adUnit: String, error: IKAdError) =
        onAdFailed(adNetwork.value, placement, adUnit, error)

    fun onAdFailedWithCode(adNetwork: AdNetwork, placement: String, adUnit: String, code: Int, adUnitId: String) =
        onAdFailedWithCode(adNetwork.value, placement, adUnit, code, adUnitId)

    /** A load that gave no ad, from a loader that gives its network enum (banner3.FairBidAdapter.preloadAd). */
    fun onAdFailedToLoad(adNetwork: AdNetwork, error: IKAdError) = onAdFailed(adNetwork.value, "", "", error)

    /** A collapsible banner's load that was shown (ads6.BannerLoadCallback), reported as [onAdFailedWithCode], as its AdMob twin ads5.CollapsibleBannerCallback reports it. */
    fun onAdLoaded(adNetwork: AdNetwork, placement: String, scriptName: String, priority: Int, adUUID: String) =
        onAdFailedWithCode(adNetwork, placement, scriptName, priority, adUUID)
}
