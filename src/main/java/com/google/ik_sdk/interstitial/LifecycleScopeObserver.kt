/*
 * Tears down an InterstitialAdManager when the observed lifecycle is destroyed. It unregisters
 * itself, cancels the manager's scope if there is one, and then calls destroy.
 */
package com.google.ik_sdk.interstitial

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import dortalor.ads.interstitial.InterstitialAdManager
import kotlinx.coroutines.cancel

internal class LifecycleScopeObserver(
    private val owner: InterstitialAdManager,
    private val lifecycle: Lifecycle
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Each of these two steps sits in runCatching, so an exception in either one cannot stop
        // destroy() from running.
        runCatching { lifecycle.removeObserver(this) }
        runCatching { this.owner.scope?.cancel() }
        this.owner.destroy()
    }
}
