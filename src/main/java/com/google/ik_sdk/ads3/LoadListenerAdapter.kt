/*
 * Bridges the SDK's AdLoadListener to an optional app.ads listener by forwarding load success and
 * failure; with a null listener both callbacks do nothing.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoadListenerAdapter(
    private val manager: AdLoadOwner,
    private val listener: app.ads.AdLoadListener?,
) : AdLoadListener {
    override fun onAdLoaded() {
        listener?.onAdLoaded()
    }

    override fun onAdLoadFail(error: IKAdError) {
        listener?.onAdLoadFail(error)
    }
}
