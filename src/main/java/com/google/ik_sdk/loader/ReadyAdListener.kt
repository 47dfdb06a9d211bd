/*
 * Turns one load outcome into a Boolean on a CompletableDeferred, for a caller that awaits it.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CompletableDeferred

class ReadyAdListener(private val deferred: CompletableDeferred<Boolean>) : AdLoadListener {

    // An ad that is already ready counts as a successful load
    override fun onAdLoadFail(error: IKAdError) {
        // complete() only takes effect once, so whichever callback arrives first fixes the result.
        when (error.code) {
            IKSdkErrorCode.READY_CURRENT_AD.code -> deferred.complete(true)
            else -> deferred.complete(false)
        }
    }

    override fun onAdLoaded() {
        deferred.complete(true)
    }
}
