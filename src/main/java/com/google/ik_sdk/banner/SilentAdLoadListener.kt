/*
 * A load listener that discards both outcomes, for calls that need a listener but no reaction.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class SilentAdLoadListener : AdLoadListener {
    override fun onAdLoaded() {}
    override fun onAdLoadFail(error: IKAdError) {}
}
