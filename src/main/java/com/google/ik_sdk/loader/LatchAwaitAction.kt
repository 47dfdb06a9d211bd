package com.google.ik_sdk.loader

import java.util.concurrent.CountDownLatch

/** Block coroutine đến khi latch được [CountDownLatch.countDown]. */
class LatchAwaitAction(
    private val latch: CountDownLatch
) {
    suspend fun run() {
        // CountDownLatch.await blocks the thread running this coroutine until the count reaches
        // zero.
        latch.await()
    }
}
