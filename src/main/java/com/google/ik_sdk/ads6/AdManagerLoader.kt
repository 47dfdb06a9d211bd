package com.google.ik_sdk.ads6

import android.app.Activity
import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.ik_sdk.loader.FullScreenAdLoader
import com.google.ik_sdk.loader.FullScreenShowEvents

/** The full-screen callback of a shown Ad Manager interstitial (showInterstitialAd): the AdMob full-screen ads' (ads5.RewardedShowCallback). */
internal typealias BackStackChangeListener = com.google.ik_sdk.ads5.RewardedShowCallback

/**
 * The Ad Manager interstitial loader (interstitial.AdManagerLoaderFactory): a unit loads through
 * AdManagerInterstitialAd.load (the load lambda AdManagerInterstitialLoader), and a loaded ad shows
 * through its content callback, as AdMob's interstitial loader (interstitial.AdMobLoader2) does.
 */
class AdManagerLoader : FullScreenAdLoader(AdNetwork.AD_MANAGER, "inter") {

    /** The network name that a failed show reports (showInterstitialAd). */
    val tag: String get() = adNetworkName

    override fun request(context: Context, adId: String, onLoaded: (Any) -> Unit, onFailed: (IKAdError) -> Unit) {
        AdManagerInterstitialLoader(context, adId, AdManagerAdRequest.Builder().build(), object : InterstitialLoadCallback() {
            override fun onAdLoaded(ad: AdManagerInterstitialAd) = onLoaded(ad)
            override fun onAdFailedToLoad(loadAdError: LoadAdError) = onFailed(IKAdError(loadAdError))
        }, null).invokeSuspend(Result.success(Unit))
    }

    override fun present(activity: Activity, ad: IKSdkBaseLoadedAd, events: FullScreenShowEvents) {
        val interstitial = ad.loadedAd as? AdManagerInterstitialAd
            ?: return events.onShowFailed(ad, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        interstitial.fullScreenContentCallback = contentCallback(ad, events)
        interstitial.show(activity)
    }

    /** The paid-event listener of a shown interstitial (showInterstitialAd). */
    fun createPaidEventListener(ad: AdManagerInterstitialAd?, placement: String) =
        com.google.ik_sdk.interstitial.interstitialPaidEventListener(adNetworkName, ad, placement)
}
