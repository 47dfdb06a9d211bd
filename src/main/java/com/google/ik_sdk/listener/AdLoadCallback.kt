package com.google.ik_sdk.listener

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.google.ik_sdk.loader.AdLoader2
import kotlinx.coroutines.CoroutineScope

/**
 * The result of one network load: the network (or unit) name with the loaded ad, or with the error.
 * Callers and implementers use several names for the two results; each name falls through to the
 * next, so an implementation overrides one of each group and every caller's name reaches it.
 */
interface AdLoadCallback {
    fun onLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?): Unit = onAdLoaded(adNetwork, ad)
    fun onAdLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?): Unit = onLoaded(adNetwork, ad)

    fun onLoadFailed(adNetwork: String, error: IKAdError): Unit = onAdLoadFail(adNetwork, error)
    fun onAdLoadFail(adNetwork: String, error: IKAdError): Unit = onAdFailedToLoad(adNetwork, error)
    fun onAdFailedToLoad(adNetwork: String, error: IKAdError): Unit = onLoadFailed(adNetwork, error)
    fun onAdFailed(adTypeValue: String, error: IKAdError): Unit = onLoadFailed(adTypeValue, error)
    /** A failure for the load of [screen]: the screen is not part of the result. */
    fun onAdFailed(adNetwork: String, screen: String?, error: IKAdError): Unit = onLoadFailed(adNetwork, error)

    /** The result as a network's load callback reports it: [loader] names the network, [adSize] goes on the ad. */
    fun onLoadSucceeded(loader: AdLoader2, scope: CoroutineScope, ad: IKSdkBaseLoadedAd?, screen: String, adSize: IKAdSizeDto?) {
        if (adSize != null && ad != null) ad.adSizeDto = adSize
        onLoaded(loader.unitName, ad)
    }
    fun onLoadFailed(loader: AdLoader2, error: IKAdError, screen: String): Unit = onLoadFailed(loader.unitName, error)

    /** A network's request for [adUnitId] has started; nothing needs it unless overridden. */
    fun onAdStartLoad(adNetwork: String, screen: String?, adUnitId: String) {}

    /** A failure of the network named by its [AdNetwork] (applovin.MaxAppOpenAdapter). */
    fun onLoadFailed(adNetwork: com.dortalor.android.sdk.data.dto.AdNetwork, error: IKAdError): Unit = onLoadFailed(adNetwork.value, error)
}
