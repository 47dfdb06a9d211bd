/*
 * Receives AdLoader events for AdManagerNetwork loads. A failure goes to the shared load callback
 * and clears it. Impressions and clicks go to the loaded ad's listener through adRef, which stays
 * null until NativeLoadCallback stores the ad, so earlier events are dropped. onAdLoaded only
 * logs, because the ad itself arrives through forNativeAd.
 */
package com.google.ik_sdk.ads6

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.listener.AdErrorCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

internal class CoreAdListener2(
    private val network: AdManagerNetwork,
    private val loaderRef: Ref.ObjectRef<AdErrorCallback<Any>?>,
    private val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        this.network.logMessage("loadCoreAd onAdFailedToLoad, $loadAdError")
        val callback = this.loaderRef.element
        if (callback != null) {
            callback.onError(IKAdError(loadAdError))
        }
        // Clearing the holder makes the forNativeAd lambda and any repeated failure find null and
        // report nothing more.
        this.loaderRef.element = null
    }

    override fun onAdImpression() {
        this.network.logMessage("loadCoreAd onAdImpression")
        val ad = this.adRef.element
        if (ad != null) {
            val listener = ad.listener
            if (listener != null) {
                listener.onImpressionWithId(this.network.adNetwork.value, null)
            }
        }
    }

    override fun onAdLoaded() {
        this.network.logMessage("loadCoreAd onAdLoaded")
    }

    override fun onAdClicked() {
        this.network.logMessage("loadCoreAd onAdClicked")
        val ad = this.adRef.element
        if (ad != null) {
            val listener = ad.listener
            if (listener != null) {
                listener.onAdClick(this.network.adNetwork.value)
            }
        }
    }

    /**
     * Close and open events are ignored.
     */
    override fun onAdClosed() {}

    override fun onAdOpened() {}
}
