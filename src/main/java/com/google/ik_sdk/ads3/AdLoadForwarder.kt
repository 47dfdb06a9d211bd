/*
 * Passes load events on to a LoadAdCallback, one call per event; when the callback is null, both
 * events are dropped without any other effect.
 */
package com.google.ik_sdk.ads3

import callback.LoadAdCallback
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** Forwards load callbacks to the optional callback. */
internal class AdLoadForwarder(
    private val manager: AdLoadOwner,
    private val callback: LoadAdCallback?,
) : AdLoadListener {

    override fun onAdLoaded() {
        callback?.onAdLoaded()
    }

    override fun onAdLoadFail(error: IKAdError) {
        callback?.onAdLoadFail(error)
    }
}
