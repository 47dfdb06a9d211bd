/*
 * Each launch call attaches a new RewardLifecycleObserver to the lifecycle, built from the
 * controller and that same lifecycle.
 */
package com.google.ik_sdk.reward

import androidx.lifecycle.Lifecycle
import com.google.ik_sdk.loader.AdController

class LifecycleObserverLauncher(
    private val lifecycle: Lifecycle,
    private val callback: AdController
) {
    fun launch() {
        lifecycle.addObserver(RewardLifecycleObserver(callback, lifecycle))
    }
}
