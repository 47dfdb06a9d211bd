/*
 * Passes one load result to the listener stored under key in manager.loadAdListener on the main
 * dispatcher, then removes that entry. The debug log is written at once, so it can appear before
 * the launched block runs.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.loader.AdController
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.Dispatchers

class AdLoadCallbackWrapper(
    val manager: AdController,
    val key: String
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        // With a null manager.scope nothing is launched, so the listener is neither called nor
        // removed, but the log line still runs.
        manager.scope?.launchWithSupervisorJob(Dispatchers.Main) {
            manager.loadAdListener[key]?.onAdLoadFail(error)
            manager.loadAdListener.remove(key)
        }
        manager.showLogD("loadAd") { "onAdLoadFail $error" }
    }

    override fun onAdLoaded() {
        manager.scope?.launchWithSupervisorJob(Dispatchers.Main) {
            manager.loadAdListener[key]?.onAdLoaded()
            manager.loadAdListener.remove(key)
        }
        manager.showLogD("loadAd") { "onAdLoaded" }
    }
}
