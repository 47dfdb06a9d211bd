/*
 * Suspends for 30 seconds and then sets the controller's isReady to false, unless the coroutine is
 * cancelled during the delay.
 */
package com.google.ik_sdk.loader

import kotlinx.coroutines.delay

internal class TimeoutLambda(
    private val owner: com.google.ik_sdk.loader.AdController
) {

    suspend operator fun invoke() {
        delay(30_000)
        owner.isReady = false
    }
}
