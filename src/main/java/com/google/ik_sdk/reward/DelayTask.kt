/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package com.google.ik_sdk.reward

import kotlinx.coroutines.delay

internal suspend fun delayTask() {
    delay(1000)
}
