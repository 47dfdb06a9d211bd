/*
 * Suspends the calling coroutine for 1000 ms without blocking its thread.
 */
package com.google.ik_sdk.nativead

import kotlinx.coroutines.delay

class DelayLambda {
    suspend fun invokeSuspend() {
        delay(1000L)
    }
}
