/*
 * Passes load results for one placement to the owning AdController: each callback runs the
 * matching notifier on the main thread in owner's scope, then writes a debug log.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.loader.AdController
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class PlacementAdLoadListener(
    private val owner: AdController,
    private val placementKey: String,
) : com.google.ik_sdk.listener.AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        // A null scope skips the notifier, yet the log still runs.
        owner.scope?.launch(SupervisorJob() + Dispatchers.Main) {
            NotifyLoadFail(owner, placementKey, error)()
        }
        owner.showLogD("loadAd", LogAdLoadFail(error))
    }

    override fun onAdLoaded() {
        owner.scope?.launch(SupervisorJob() + Dispatchers.Main) {
            NotifyLoaded(owner, placementKey)()
        }
        owner.showLogD("loadAd") { OnAdLoadedName().toString() }
    }
}
