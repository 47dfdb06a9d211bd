/*
 * Wraps a show listener so that only failures are held back. Shows and clicks reach the delegate
 * with the same arguments, and the delegate stays exposed as a public property.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/** Forwards events to [delegate] but never invokes its [AdShowListener2.onAdShowFail]. */
class ShowListenerDelegate(val delegate: AdShowListener2) : AdShowListener2 {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) = delegate.onAdShowed(adData)
    override fun onAdShowFail(error: IKAdError) { /* swallow */ }
    override fun onAdClick() = delegate.onAdClick()
}
