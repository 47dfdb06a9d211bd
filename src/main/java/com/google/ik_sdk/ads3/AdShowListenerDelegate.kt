/*
 * Adapts AdShowListener events onto an AppOpenAdCallback. Every progress callback, whatever its
 * value, reports the ad as shown, and dismiss and show failure pass straight through.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.listener.AdShowListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdShowListenerDelegate(private val delegate: AppOpenAdCallback) : AdShowListener {

    override fun onAdProgress(progress: Int) = delegate.onAdsShowed()

    override fun onAdDismiss() = delegate.onAdsDismiss()

    override fun onAdShowFail(error: IKAdError) = delegate.onAdsShowFail(error)

    /**
     * Returns at once, with no wait before the ad is shown.
     */
    override suspend fun awaitAdResult(showPriority: Int) = Unit
}
