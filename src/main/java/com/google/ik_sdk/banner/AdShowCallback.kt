/*
 * Turns ad show events into a true or false result in a CompletableDeferred, passing clicks and
 * successes on to the wrapper's delegate.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CompletableDeferred

class AdShowCallback(
    private val deferred: CompletableDeferred<Boolean>,
    private val wrapper: DelegatingAdListener
) : AdShowListener2 {
    /**
     * Failure only settles the deferred as false; the delegate is not told.
     */
    override fun onAdShowFail(error: IKAdError) {
        deferred.complete(false)
    }

    override fun onAdClick() {
        wrapper.delegate.onAdClick()
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        // Completing first records true even if the delegate throws, since the deferred keeps only
        // its first completion.
        deferred.complete(true)
        wrapper.delegate.onAdShowed(adData)
    }
}
