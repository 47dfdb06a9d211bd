/*
 * Waits RemoteConfig.mTimeOutShowInterstitialAd milliseconds, then runs the ShowTimeoutAction held
 * in the shared ref, if any. It clears the ref afterwards, so this path fires the action at most
 * once.
 */
package com.google.ik_sdk.ads3

import config.RemoteConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ShowTimeoutTask(
    private val callbackRef: Ref.ObjectRef<ShowTimeoutAction?>
) : suspend (CoroutineScope) -> Unit {
    /** The wait as a launched block (InterstitialAdListener launches it supervised). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Setting the ref to null before the delay ends means nothing runs.
     */
    suspend fun run() {
        runCatching {
            delay(RemoteConfig.mTimeOutShowInterstitialAd)
            callbackRef.element?.invoke()
            callbackRef.element = null
        }
    }
}
