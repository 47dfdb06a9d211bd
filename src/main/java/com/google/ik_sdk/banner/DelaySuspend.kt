/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package com.google.ik_sdk.banner

import kotlinx.coroutines.delay

class DelaySuspend {
    suspend fun run() = delay(1000)
}
