package com.google.ik_sdk.reward

import kotlinx.coroutines.delay

/**
 * Tạm dừng 1000 ms (1s).
 */
class RetryDelay {
    suspend operator fun invoke() {
        // Only suspends; cancelling the coroutine ends the wait early with CancellationException.
        delay(1000L)
    }
}
