package com.google.ik_sdk.banner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayTask {
    /**
     * Suspends the caller for 1000 ms, then returns.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000)
    }
}
