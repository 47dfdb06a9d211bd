/*
 * Reacts to connectivity changes by logging each one. When the interstitial launcher is enabled,
 * it starts a supervised coroutine in the given scope that runs DeliveryTrackingTask with the new
 * state, the shared last-change time and the claim channel. When the launcher is disabled, the
 * change is only logged.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.core.launchSupervised
import com.google.ik_sdk.interstitial.AdManager
import com.dortalor.android.sdk.IKSdkController
import io.playgap.sdk.NetworkObserver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class NetworkChangeObserver(
    val scope: CoroutineScope,
    val lastChangeTime: Ref.LongRef,
    val channel: Channel<Boolean>
) : NetworkObserver {
    override fun onNetworkChange(connected: Boolean) {
        IKSdkController.showLogSdk("handleShowClaimAd", NetworkChangeLog(connected))
        if (!AdManager.InterstitialAdLauncher.isEnabled()) return
        scope.launchSupervised {
            DeliveryTrackingTask(connected, lastChangeTime, channel)
        }
    }
}
