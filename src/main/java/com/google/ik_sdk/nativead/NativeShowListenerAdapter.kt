/*
 * Adapts AdShowListener2 events to a ShowWithDisplayAdViewListener. Clicks pass straight through,
 * while failures and successful shows are forwarded first and then logged under
 * IKNativeController_.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.ShowWithDisplayAdViewListener

internal class NativeShowListenerAdapter(
    private val listener: ShowWithDisplayAdViewListener
) : AdShowListener2 {
    
    override fun onAdClick() {
        listener.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        // Forwarding comes before logging, so if the listener throws, no log entry is written.
        listener.onAdShowFail(error)
        SdkLogger.logD("IKNativeController_", ShowAdFailMessage(error))
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        listener.onAdShowed(adData)
        SdkLogger.logD("IKNativeController_", ShowDisplayAdShowedMessage)
    }
}
