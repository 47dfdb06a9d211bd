/*
 * Waits the remote-configured open-ad timeout, then fires and clears the stored callback.
 */
package com.google.ik_sdk.ads

import config.RemoteConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun TimeoutShowOpenAdJob(callbackRef: Ref.ObjectRef<(() -> Unit)?>) {
    // If cancellation arrives during the delay, the exception is caught here and the callback is
    // skipped.
    runCatching {
        delay(RemoteConfig.mTimeOutShowOpenAd)
        callbackRef.element?.invoke()
        callbackRef.element = null
    }
}
