/*
 * Module-internal AdLoadListener whose callbacks do nothing, matching NoOpAdLoadListener in
 * behavior.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class SilentAdLoadListener : AdLoadListener {
    override fun onAdLoaded() {
    }

    override fun onAdLoadFail(error: IKAdError) {
    }
}
