/*
 * Launched as a coroutine, it ignores its scope argument and clears the flag only if nothing
 * cancels it during the wait.
 */
package com.google.ik_sdk.applovin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Clears [AppLovinHelper.initStarted] after a 30 second delay.
 */
internal class DelayedFlagResetLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(30000)
        AppLovinHelper.initStarted.set(false)
    }
}
