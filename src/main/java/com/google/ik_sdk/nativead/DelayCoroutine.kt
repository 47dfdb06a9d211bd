package com.google.ik_sdk.nativead

import kotlinx.coroutines.delay

/**
 * Suspends for one second without blocking the thread; cancellable like any delay.
 */
suspend fun delayCoroutine() {
    delay(1000)
}
