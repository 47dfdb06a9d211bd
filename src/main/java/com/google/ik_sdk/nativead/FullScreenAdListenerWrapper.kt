/*
 * Adds debug logging under the IKNativeController_ tag to a show listener. FullScreenLoadCallback
 * is only an alias of AdShowListener2, so the wrapper and the listener it wraps share one
 * interface, and wrappers can be nested.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.listener.AdShowListener2 as FullScreenLoadCallback

/**
 * Forwards show events to a FullScreenLoadCallback and logs failures and shows after the listener
 * has run.
 */
internal class FullScreenAdListenerWrapper(
    val listener: FullScreenLoadCallback
) : AdShowListener2 {

    /**
     * If the listener throws, the debug line is never written.
     */
    override fun onAdShowFail(error: IKAdError) {
        listener.onAdShowFail(error)
        SdkLogger.logDebug("IKNativeController_") { "showAdFullScreen_ onAdShowFail_ $error" }
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        listener.onAdShowed(adData)
        SdkLogger.logDebug("IKNativeController_") { "showAdFullScreen_ onAdShowed" }
    }

    /**
     * Clicks pass straight through, and nothing is logged for them.
     */
    override fun onAdClick() {
        listener.onAdClick()
    }
}
