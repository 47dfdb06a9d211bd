/*
 * Passes one load outcome from an AdLoadCallback to the AdLoadCallback2 held in callbackRef,
 * logging it through the cache. After passing it on, the ref is cleared, so any later callback,
 * from this listener or another sharing the same ref, reaches no one.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.listener.AdLoadCallback
import com.google.ik_sdk.listener.AdLoadCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

class ForwardingAdListener(
    private val cache: AdLoader2,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback2?>,
) : AdLoadCallback {
    override fun onAdFailedToLoad(adNetwork: String, error: IKAdError) {
        cache.trace("loadSingleAd onAdFailedToLoad $error")
        callbackRef.element?.onLoadFailed(adNetwork, error)
        callbackRef.element = null
    }

    override fun onAdLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        cache.log("loadSingleAd onAdLoaded")
        callbackRef.element?.onLoaded(adNetwork, ad)
        callbackRef.element = null
    }
}
