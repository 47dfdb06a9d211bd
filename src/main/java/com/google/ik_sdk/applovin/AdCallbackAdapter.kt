/*
 * Turns load results from an AdEventListener into calls on callbacks held in shared Ref holders,
 * so whoever created those holders sees them emptied once fired. Every show, click, close and
 * impression event is ignored.
 */
package com.google.ik_sdk.applovin

import com.fyber.fairbid.ads.ImpressionData
import com.google.ik_sdk.listener.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Forwards onAdLoaded / onAdLoadFail to one-shot callbacks, each cleared after use.
 */
internal class AdCallbackAdapter(
    private val onSuccessRef: kotlin.jvm.internal.Ref.ObjectRef<(() -> Unit)?>,
    private val onErrorRef: kotlin.jvm.internal.Ref.ObjectRef<((IKAdError) -> Unit)?>
) : AdEventListener {
    override fun onAdLoaded(adNetwork: String) {
        // The callback runs before the holder is cleared, so a callback that throws leaves it set.
        // A repeated onAdLoaded finds null and does nothing.
        onSuccessRef.element?.invoke()
        onSuccessRef.element = null
    }
    override fun onAdLoadFail(adNetwork: String, error: IKAdError) {
        onErrorRef.element?.invoke(error)
        onErrorRef.element = null
    }
    override fun onAdShowed(adNetwork: String) {}
    override fun onAdShowFail(adNetwork: String) {}
    override fun onAdClick(adNetwork: String) {}
    override fun onAdClosed(adNetwork: String) {}
    override fun onImpression(impression: ImpressionData?) {}
    override fun onImpressionWithId(impressionId: String, impression: ImpressionData?) {}
}
