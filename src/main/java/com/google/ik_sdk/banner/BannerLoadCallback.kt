/*
 * Handles the outcome of loading a banner from a backup network. A load failure falls back to
 * showing through the Playgap adapter with the same ad unit, view, tracker and listener. A
 * successful load asks the same loader that did the loading to show into the view, with the
 * caller's listener wrapped in BannerListenerWrapper.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.listener.AdEventListener2
import com.google.ik_sdk.listener.AdLoadListener
import com.google.ik_sdk.listener.AdShowListener2
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.loader2.PlaygapAdapter
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlin.jvm.internal.Ref

internal class BannerLoadCallback(
    private val adUnitId: String,
    private val adView: IKWidgetAdViewCore,
    private val eventTracker: AdEventListener2,
    private val listener: AdShowListener2,
    private val loader: BannerAdBase,
    private val networkRef: Ref.ObjectRef<AdNetwork>
) : AdLoadListener {
    override fun onAdLoadFail(e: IKAdError) {
        SdkLogger.logDebug("BannerController", LoadFailLogMessage(e))
        // The held controller value is cast to PlaygapAdapter, and a value of another type would
        // throw ClassCastException here.
        BannerController.showWithAdapter(
            BannerController.playGapController.value as PlaygapAdapter,
            adUnitId,
            adView,
            AdNetwork.PLAYGAP,
            eventTracker,
            listener
        )
    }

    override fun onAdLoaded() {
        SdkLogger.logDebug("BannerController", LoadedMessage)
        val backupNetwork = networkRef.element
        SdkLogger.logDebug("BannerController", BackupAdLoadedLogger)
        SdkLogger.logDebug("BannerController", BackupAdShowLogger)
        // The show runs in BannerController.scope, the same scope loadBannerCoroutine passed to
        // the load.
        loader.loadAdWithListener(
            BannerController.scope,
            adUnitId,
            adView,
            eventTracker,
            BannerListenerWrapper(listener)
        )
    }
}
