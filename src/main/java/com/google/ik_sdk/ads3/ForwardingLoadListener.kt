/*
 * Wraps an AdLoadListener and passes each load success or failure to it unchanged, on the calling
 * thread.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ForwardingLoadListener(private val delegate: AdLoadListener) : AdLoadListener {
    override fun onAdLoaded() {
        delegate.onAdLoaded()
    }

    override fun onAdLoadFail(error: IKAdError) {
        delegate.onAdLoadFail(error)
    }

}
