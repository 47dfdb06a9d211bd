package com.google.ik_sdk.banner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayTask : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends the caller for 1000 ms, then returns.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000)
    }
}

/** The wait that a banner show's listener ends (InterFastLog's load job), under the name the show gives it. */
internal typealias AdShowHelper = DelayTask
