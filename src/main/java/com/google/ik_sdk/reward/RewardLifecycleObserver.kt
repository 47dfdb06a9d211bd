package com.google.ik_sdk.reward

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.ik_sdk.loader.AdController

/**
 * Ends the rewarded calls of a screen with it (LifecycleObserverLauncher adds it): when [lifecycle]
 * is destroyed, the load and show listeners [controller] keeps by key are dropped, as
 * InterstitialAdManager.destroy does for the interstitial ones, and this observer goes.
 */
class RewardLifecycleObserver(private val controller: AdController, private val lifecycle: Lifecycle) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        controller.loadAdListener.clear()
        controller.getShowAdListener().clear()
        lifecycle.removeObserver(this)
    }
}
