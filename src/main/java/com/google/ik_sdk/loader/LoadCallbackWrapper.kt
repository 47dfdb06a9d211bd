/*
 * Listener that forwards a load result to the listener held in a shared reference and logs it. It
 * then clears the reference, so any later result reaches no one.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref

class LoadCallbackWrapper(
    private val callbackRef: Ref.ObjectRef<AdLoadListener?>,
    private val loader: AdLoader2,
) : AdLoadListener {

    override fun onAdLoadFail(error: IKAdError) {
        callbackRef.element?.onAdLoadFail(error)
        loader.log("loadAd fail")
        callbackRef.element = null
    }

    override fun onAdLoaded() {
        callbackRef.element?.onAdLoaded()
        loader.log("loadAd loaded")
        callbackRef.element = null
    }

}
