/*
 * Cancels ConnectionManager's job, waits 30 seconds, then clears ready. If this coroutine is
 * cancelled during the wait, ready stays unchanged.
 */
package com.google.ik_sdk.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CancelAfterDelay : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {
            ConnectionManager.job?.cancel()
        } catch (t: Throwable) {
        }
        delay(30000L)
        ConnectionManager.ready = false
        return Unit
    }
}
