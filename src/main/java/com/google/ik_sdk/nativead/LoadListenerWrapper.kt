/*
 * Adapts a NativeLoadCallback to AdLoadListener. Each load result is logged under
 * IKNativeController_ and then forwarded unchanged to the delegate.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoadListenerWrapper(
    private val delegate: NativeLoadCallback
) : AdLoadListener {

    /**
     * The log line is written first, so it still appears even if the delegate throws.
     */
    override fun onAdLoadFail(error: IKAdError) {
        SdkLogger.log("IKNativeController_") { "preloadAd_ onAdLoadFail_ $error" }
        delegate.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        SdkLogger.log("IKNativeController_") { "preloadAd_ loadBackupAd_ onAdLoaded" }
        delegate.onAdLoaded()
    }
}
