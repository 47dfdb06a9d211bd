/*
 * Registers a LifecycleScopeObserver on the given lifecycle, which cancels and destroys the
 * interstitial manager when that lifecycle is destroyed.
 */
package com.google.ik_sdk.interstitial

import androidx.lifecycle.Lifecycle
import dortalor.ads.interstitial.InterstitialAdManager

internal class AddLifecycleObserverAction(
    private val lifecycle: Lifecycle,
    private val owner: InterstitialAdManager
) {
    suspend operator fun invoke() {
        lifecycle.addObserver(LifecycleScopeObserver(owner, lifecycle))
    }
}
