/*
 * Adapts the AdLoadCallback2 interface, which reports a network name, to the simpler
 * AdLoadListener and passes success and failure straight through.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.listener.AdLoadCallback2
import com.google.ik_sdk.listener.AdLoadListener

/** Relays load result to an external [AdLoadListener]. */
class AdLoadResultRelay(private val listener: AdLoadListener) : AdLoadCallback2 {
    /**
     * The network name and loaded ad are dropped, so the listener only learns that a load
     * succeeded.
     */
    override fun onLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        listener.onAdLoaded()
    }

    override fun onLoadFailed(adNetwork: String, error: IKAdError) {
        listener.onAdLoadFail(error)
    }
}
