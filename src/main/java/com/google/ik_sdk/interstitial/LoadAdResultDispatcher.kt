/*
 * Sends load results for one ad key back to the listener stored for that key in the manager's
 * loadAdListener map, running on the main dispatcher.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import dortalor.ads.interstitial.InterstitialAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class LoadAdResultDispatcher(
    private val owner: InterstitialAdManager,
    private val adKey: String
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        // If the scope is null, the result is dropped. The fresh SupervisorJob becomes the parent,
        // so cancelling the scope does not cancel this coroutine.
        owner.scope?.launch(SupervisorJob() + Dispatchers.Main) {
            NotifyLoadFailSuspend(owner, adKey, error).invoke()
        }
    }

    override fun onAdLoaded() {
        owner.scope?.launch(SupervisorJob() + Dispatchers.Main) {
            NotifyLoadedSuspend(owner, adKey).invoke()
        }
    }
}
