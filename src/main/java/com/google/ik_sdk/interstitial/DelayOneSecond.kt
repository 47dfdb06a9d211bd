/*
 * Suspends the calling coroutine for 1000 ms without blocking its thread.
 */
package com.google.ik_sdk.interstitial

import kotlinx.coroutines.delay

internal class DelayOneSecond() {
    suspend operator fun invoke() = delay(1000)
}
