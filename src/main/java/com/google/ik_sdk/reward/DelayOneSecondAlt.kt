/*
 * Suspends one second; RewardedLoadTask launches it as a joinable delay job.
 */
package com.google.ik_sdk.reward

import kotlinx.coroutines.delay

internal suspend fun DelayOneSecondAlt() {
    delay(1_000)
}
