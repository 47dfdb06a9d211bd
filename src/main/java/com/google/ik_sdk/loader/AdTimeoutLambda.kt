/*
 * Waits out a load session's timeout. If the load has not completed by then, it marks the session
 * timed out, fails the timeout callback, records the timeout with the loader, and drops the
 * callback so this path cannot call it again.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AdTimeoutLambda(
    private val loadSession: LoadSession,
    private val loader: AdLoader2,
    private val placement: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The unit id is read before the delay; a null id is tracked as an empty string.
        val adUnitId = loadSession.idAds.adUnitId?.trim() ?: ""
        delay(loadSession.timeOutMillis)
        // Reports a timeout only if the load has not completed meanwhile
        synchronized(scope) {
            if (!loadSession.completed.get()) {
                loadSession.isTimedOut = true
                loadSession.timeoutCallback?.onLoadFailed(loadSession.adNetworkName, IKAdError(IKSdkErrorCode.LOADING_AD_TIMEOUT))
                // A missing priority is tracked as 0.
                val priority = loadSession.idAds.adPriority ?: 0
                val code = IKSdkErrorCode.LOADING_AD_TIMEOUT
                loader.trackAdLoad(
                    loadSession.startTime,
                    priority,
                    adUnitId,
                    placement,
                    code.message,
                    code.code.toString()
                )
                loadSession.timeoutCallback = null
            }
        }
    }
}
