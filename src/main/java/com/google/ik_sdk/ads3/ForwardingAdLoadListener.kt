/*
 * Passes load success and failure callbacks unchanged to a wrapped AdLoadListener, adding no
 * behavior of its own.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ForwardingAdLoadListener(
    private val delegate: com.google.ik_sdk.listener.AdLoadListener,
) : com.google.ik_sdk.listener.AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) = delegate.onAdLoadFail(error)
    override fun onAdLoaded() = delegate.onAdLoaded()
}
