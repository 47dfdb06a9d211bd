/*
 * Forwards the first load outcome to the listener held in the shared listenerRef and clears the
 * loader's loading flag. It then nulls the ref, so any later outcome reaches no one.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref

class LoadAdResultListener(private val listenerRef: Ref.ObjectRef<AdLoadListener?>, private val loaderManager: AdLoader2) : AdLoadListener {

    override fun onAdLoadFail(error: IKAdError) {
        loaderManager.setLoading(false)
        listenerRef.element?.onAdLoadFail(error)
        loaderManager.log("loadAd fail")
        listenerRef.element = null
    }

    override fun onAdLoaded() {
        listenerRef.element?.onAdLoaded()
        loaderManager.setLoading(false)
        loaderManager.log("loadAd loaded")
        listenerRef.element = null
    }
}
