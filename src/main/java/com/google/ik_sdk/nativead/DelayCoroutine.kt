package com.google.ik_sdk.nativead

import kotlinx.coroutines.delay

/**
 * Suspends for one second without blocking the thread; cancellable like any delay.
 */
suspend fun delayCoroutine() {
    delay(1000)
}

/** The one-second wait as the widget's load (LoadAdCoroutine) starts it, the job its show callback ends. */
class DelayCoroutine {
    suspend fun invokeSuspend() = delayCoroutine()
}
