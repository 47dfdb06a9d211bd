package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Log text that NativeShowListenerAdapter logs after forwarding onAdShowFail; the error is formatted
 * only when the logger asks.
 */
internal class ShowAdFailMessage(private val error: IKAdError) : () -> Any {
    override fun invoke(): Any = "showWithDisplayAdView_ onAdShowFail_ $error"
}
