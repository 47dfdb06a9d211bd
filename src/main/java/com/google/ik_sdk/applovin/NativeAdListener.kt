package com.google.ik_sdk.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

/**
 * The MAX native loader's listener for one load of [adapter]: the first result (the loaded ad with
 * its loader, or the error) goes to [core], which is then cleared; a click goes to the listener of
 * the loaded ad that [loadedAd] holds.
 */
internal class NativeAdListener(
    private val core: Ref.ObjectRef<LoadResultListener?>,
    private val loader: MaxNativeAdLoader,
    private val adapter: MaxNativeAdapter,
    private val loadedAd: Ref.ObjectRef<Any?>,
) : MaxNativeAdListener() {
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        adapter.log("loadCoreAd onAdLoaded")
        core.element?.onResult(LoadResult(loader, ad))
        core.element = null
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        adapter.log("loadCoreAd onAdFailedToLoad, ${error.message}")
        core.element?.onError(IKAdError(error))
        core.element = null
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        adapter.log("loadCoreAd onAdClicked")
        (loadedAd.element as? IKSdkBaseLoadedAd)?.listener?.onAdShowed(adapter.adUnitId)
    }
}
