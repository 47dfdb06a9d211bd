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
        adsType: String,
        adsId: String,
        adsFrom: String,
        adUnitId: String
    )
    abstract fun onAdShowed(
        adsType: String,
        adsId: String,
        adsFrom: String,
        adUnitId: String
    )
    abstract fun onAdClosed(
        adsType: String,
        adsId: String,
        adsFrom: String,
        adUnitId: String
    )
    /**
     * There are two failure reports: this one carries an IKAdError, and onAdFailedWithCode carries
     * a raw code and message.
     */
    abstract fun onAdFailed(
        adsType: String,
        adsId: String,
        adsFrom: String,
        error: IKAdError
    )
    abstract fun onAdFailedWithCode(
        adsType: String,
        adsId: String,
        adsFrom: String,
        code: Int,
        message: String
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

    /** A click from a loader that gives its network enum and a uuid not known before the load (ads5.CoreAdViewListener). */
    fun onAdReady(adNetwork: AdNetwork, adsId: String = "", adsFrom: String = "", adUUID: String? = null) =
        onAdReady(adNetwork.value, adsId, adsFrom, adUUID.orEmpty())

    /** An impression in the same form (ads5.CoreAdViewListener). */
    fun onAdClosed(adNetwork: AdNetwork, adsId: String, adsFrom: String, adUUID: String?) =
        onAdClosed(adNetwork.value, adsId, adsFrom, adUUID.orEmpty())

    /** A load that gave no ad, from a loader that gives its network enum (banner3.FairBidAdapter.preloadAd). */
    fun onAdFailedToLoad(adNetwork: AdNetwork, error: IKAdError) = onAdFailed(adNetwork.value, "", "", error)
}
