/*
 * Forwards each ad load callback unchanged to the wrapped AdLoadListener, so this adapter can
 * stand wherever an AdLoadListener is expected.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdLoadListenerDelegate(private val delegate: AdLoadListener) : AdLoadListener {

    override fun onAdLoaded() {
        delegate.onAdLoaded()
    }

    override fun onAdLoadFail(error: IKAdError) {
        delegate.onAdLoadFail(error)
    }
}
