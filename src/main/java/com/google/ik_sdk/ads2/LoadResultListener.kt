package com.google.ik_sdk.ads2

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.CompletableDeferred

/**
 * Turns load callbacks into a one-shot Boolean: success completes the deferred with true, failure
 * with false, and only the first callback takes effect.
 */
class LoadResultListener(
    internal val deferred: CompletableDeferred<Boolean>
) : AdLoadListener {
    override fun onAdLoaded() {
        deferred.complete(true)
    }

    override fun onAdLoadFail(error: IKAdError) {
        deferred.complete(false)
    }
}
