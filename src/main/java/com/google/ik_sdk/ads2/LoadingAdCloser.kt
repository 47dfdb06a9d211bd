/*
 * After about a second, launches the home app only if hasResumed still holds. A pause seen at
 * either half-second check clears it first.
 */
package com.google.ik_sdk.ads2

import com.dortalor.android.sdk.activity.IkmLoadingAdActivity
import kotlinx.coroutines.delay

internal class LoadingAdCloser(private val activity: IkmLoadingAdActivity) {

    suspend fun close() {
        delay(500L)
        if (activity.isPaused) {
            activity.hasResumed = false
        }
        delay(500L)
        if (activity.isPaused) {
            activity.hasResumed = false
        }
        if (activity.hasResumed) {
            activity.launchHomeApp()
        }
    }
}
