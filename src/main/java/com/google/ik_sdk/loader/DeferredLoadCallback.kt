/*
 * Turns a load outcome into a Boolean on the deferred. It gives true when the ad loads or when the
 * error code is READY_CURRENT_AD, and false for any other error.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.listener.AdLoadListener
import kotlinx.coroutines.CompletableDeferred

class DeferredLoadCallback(private val continuation: CompletableDeferred<Boolean>) : AdLoadListener {
    override fun onAdLoaded() {
        // Only the first complete call sets the value, and later ones have no effect.
        continuation.complete(true)
    }

    override fun onAdLoadFail(error: IKAdError) {
        when (error.code) {
            IKSdkErrorCode.READY_CURRENT_AD.code -> {
                continuation.complete(true)
            }

            else -> {
                continuation.complete(false)
            }
        }
    }
}
