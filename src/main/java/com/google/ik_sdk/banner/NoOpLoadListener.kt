/*
 * Provides an AdLoadListener whose load success and failure callbacks both do nothing, also
 * reachable under two alias names.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal typealias NoOpAdLoadListenerB = NoOpLoadListener
internal typealias NoOpAdLoadListenerC = NoOpLoadListener

internal class NoOpLoadListener : AdLoadListener {
    override fun onAdLoaded() = Unit

    override fun onAdLoadFail(error: IKAdError) = Unit
}
