package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.listener.AdLoadCallback2
import com.google.ik_sdk.listener.AdLoadListener
import kotlin.jvm.internal.Ref

/** Callback forward kết quả load ad về [AdLoadListener] và xóa reference sau khi gọi xong. */
class ForwardingLoadCallback(
    private val callbackRef: Ref.ObjectRef<AdLoadListener?>
) : AdLoadCallback2 {
    override fun onLoadFailed(
        adNetwork: String,
        error: IKAdError
    ) {
        callbackRef.element?.onAdLoadFail(error)
        // Nulling the reference means only the first result is forwarded.
        callbackRef.element = null
    }

    override fun onLoaded(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        callbackRef.element?.onAdLoaded()
        // Forwards success without the ad itself, then drops the listener.
        callbackRef.element = null
    }
}
