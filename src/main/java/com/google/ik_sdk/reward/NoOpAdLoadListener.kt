/*
 * An AdLoadListener that ignores both load success and load failure, so the error is discarded.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class NoOpAdLoadListener : AdLoadListener {
    override fun onAdLoaded() {
    }

    override fun onAdLoadFail(error: IKAdError) {
    }
}
