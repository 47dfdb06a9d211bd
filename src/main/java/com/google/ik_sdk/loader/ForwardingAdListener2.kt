/*
 * Sends each load result to the listener held in callbackRef and then sets the reference to null.
 * Only the first result reaches that listener, and later results are dropped.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.listener.AdLoadListener
import kotlin.jvm.internal.Ref

/** Forward kết quả load ad về [AdLoadListener] và xóa reference. */
class ForwardingAdListener2(
    private val callbackRef: Ref.ObjectRef<AdLoadListener?>
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        callbackRef.element?.onAdLoadFail(error)
        callbackRef.element = null
    }

    override fun onAdLoaded() {
        callbackRef.element?.onAdLoaded()
        callbackRef.element = null
    }
}
