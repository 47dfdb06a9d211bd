/*
 * Listener that ignores both load success and failure, usable wherever an AdLoadListener is
 * required but the outcome is unused.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class NoOpAdListener : AdLoadListener {
    override fun onAdLoaded() {}
    override fun onAdLoadFail(error: IKAdError) {}
}
